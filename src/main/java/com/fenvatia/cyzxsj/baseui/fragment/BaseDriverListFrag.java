/*
 * Base for list fragments that attaches the driver list fragment view interface to the generic
 * list fragment.
 */
package com.fenvatia.cyzxsj.baseui.fragment;

import com.huage.ui.fragment.BaseListFragFragment;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverListFragmentView;

public abstract class BaseDriverListFrag<VM extends BaseViewModel> extends BaseListFragFragment<VM>
        implements DriverListFragmentView {
}
