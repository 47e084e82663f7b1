/*
 * View contract that adds permission result callbacks to the driver activity view.
 */
package com.fenvatia.cyzxsj.main.frag.order.details;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface OrderDetailsActivityView extends FcPermissionsCallbacks, DriverActivityView {


}
