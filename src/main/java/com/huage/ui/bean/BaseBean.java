package com.huage.ui.bean;

import android.databinding.BaseObservable;

/**
 * Base of the data-binding beans: they notify the bindings of changed properties by BR id.
 */
public class BaseBean extends BaseObservable {

    public BaseBean() {
    }
}
