package com.huage.ui.activity;

import android.databinding.ViewDataBinding;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * A header screen whose header collapses under the pinned toolbar as the content scrolls up.
 */
public abstract class BaseCollapsingActivity<HV extends ViewDataBinding, AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseHeaderActivity<HV, AV, VM> {

    @Override
    int baseLayoutId() {
        return R.layout.base_collapsing;
    }
}
