/*
 * Base for header activities that binds the generic HV, AV and VM types to the driver header
 * activity view interface.
 */
package com.fenvatia.cyzxsj.baseui.activity;

import android.databinding.ViewDataBinding;

import com.huage.ui.activity.BaseHeaderActivity;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverHeaderActivityView;

public abstract class BaseDriverHeaderActivity<HV extends ViewDataBinding,AV extends ViewDataBinding,VM extends BaseViewModel> extends BaseHeaderActivity<HV, AV,VM>
    implements DriverHeaderActivityView{
}
