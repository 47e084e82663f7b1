/*
 * Joins the permission callbacks and the driver activity contract that the create-order presenter
 * talks to, adding no members of its own.
 */
package com.fenvatia.cyzxsj.order.zx.createorder;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface CreateZxOrderActivityView extends FcPermissionsCallbacks,DriverActivityView {

}
