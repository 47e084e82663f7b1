/*
 * Contract the presenter uses to reach the order screen: permission callbacks, shared order view
 * methods, and the current TakeOrderBean.
 */
package com.fenvatia.cyzxsj.order.common;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.order.base.OrderBaseView;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

public interface CommonOrderActivityView extends FcPermissionsCallbacks ,
        OrderBaseView {
    TakeOrderBean getOrderBean();
}
