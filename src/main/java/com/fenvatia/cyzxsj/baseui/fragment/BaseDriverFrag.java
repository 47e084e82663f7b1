/*
 * Base for fragments that ties the generic binding AV and view model VM to the driver fragment
 * view interface.
 */
package com.fenvatia.cyzxsj.baseui.fragment;

import android.databinding.ViewDataBinding;

import com.huage.ui.fragment.BaseFragment;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverFragmentView;

public abstract class BaseDriverFrag<AV extends ViewDataBinding,VM extends BaseViewModel> extends BaseFragment<AV,VM>
    implements DriverFragmentView{

}
