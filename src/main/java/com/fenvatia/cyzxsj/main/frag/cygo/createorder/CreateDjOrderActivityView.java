/*
 * Joins the driver screen contract with FcPermissionsCallbacks so the create-order activity
 * receives permission results.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.createorder;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface CreateDjOrderActivityView extends FcPermissionsCallbacks,DriverActivityView {

}
