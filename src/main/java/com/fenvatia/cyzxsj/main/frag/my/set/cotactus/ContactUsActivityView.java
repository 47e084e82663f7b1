/*
 * View contract for the contact screen, combining permission callbacks with the driver activity
 * view.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.cotactus;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface ContactUsActivityView extends FcPermissionsCallbacks, DriverActivityView {
}
