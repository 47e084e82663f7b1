/*
 * Abstract base for order screens. It pairs a binding type AV with a view model VM through
 * BaseDriverActivity and leaves OrderBaseView's methods to concrete subclasses.
 */
package com.fenvatia.cyzxsj.order.base;

import android.databinding.ViewDataBinding;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public abstract class BaseOrderActivity<AV extends ViewDataBinding,
        VM extends BaseViewModel>
        extends BaseDriverActivity<AV,VM>
        implements OrderBaseView{
}
