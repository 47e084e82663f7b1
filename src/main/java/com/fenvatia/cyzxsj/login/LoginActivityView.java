package com.fenvatia.cyzxsj.login;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * Joins the permission callbacks with the driver view, so one view type serves both the presenter
 * and PermissionHelper.
 */
public interface LoginActivityView extends FcPermissionsCallbacks, DriverActivityView {
}
