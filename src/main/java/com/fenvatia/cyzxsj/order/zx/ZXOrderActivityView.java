/*
 * View contract for the order presenter: permission callbacks, base order-view calls,
 * navigation-fragment state and the current order.
 */
package com.fenvatia.cyzxsj.order.zx;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.order.base.OrderBaseView;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

public interface ZXOrderActivityView extends FcPermissionsCallbacks,OrderBaseView {

    boolean isShowNaviFrag();

    TakeOrderBean getOrderBean();
}
