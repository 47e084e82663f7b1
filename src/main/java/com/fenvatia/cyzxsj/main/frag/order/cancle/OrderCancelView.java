/*
 * Contract the cancel view model uses to read the order being cancelled and to show the list of
 * loaded cancel reasons.
 */
package com.fenvatia.cyzxsj.main.frag.order.cancle;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

public interface OrderCancelView extends DriverActivityView {
    OrderDetailsBean getOrderDetails();

    void setAdapter(OrderCancelListBean orderCancelListBean);
}
