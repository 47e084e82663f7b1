/*
 * Base for list-more fragments, with bindings HV and FV and view model VM, that implements the
 * driver list-more fragment view interface.
 */
package com.fenvatia.cyzxsj.baseui.fragment;

import android.databinding.ViewDataBinding;

import com.huage.ui.fragment.BaseListMoreFragment;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverListMoreFragmentView;

public abstract class BaseDriverListMoreFragment<HV extends ViewDataBinding,FV extends ViewDataBinding,VM extends BaseViewModel> extends BaseListMoreFragment<HV,FV,VM>
    implements DriverListMoreFragmentView{
}
