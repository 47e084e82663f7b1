package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The base PresentRecordDetailBinding extends; the screen knows the same layout as
 * RecordDetailBinding.
 */
public abstract class BasePresentRecordDetailBinding extends RecordDetailBinding {

    protected BasePresentRecordDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
