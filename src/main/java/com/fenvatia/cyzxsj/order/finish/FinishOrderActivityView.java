/*
 * Lets the settlement view model fetch the passed-in order and receive permission callbacks
 * through its activity.
 */
package com.fenvatia.cyzxsj.order.finish;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

public interface FinishOrderActivityView extends FcPermissionsCallbacks,DriverActivityView {

    TakeOrderBean getOrderBean();

}
