/*
 * Carries the list of cancellation reasons that Gson reads from the JSON key "cancelList", each
 * element becoming an OrderCancelBean.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

//取消订单原因list
public class OrderCancelListBean extends BaseBean {


    public OrderCancelListBean() {
    }
    public OrderCancelListBean(List<OrderCancelBean> orderCancelBeans) {
        this.orderCancelBeans = orderCancelBeans;
    }

    /**
     * The field is named orderCancelBeans but the JSON key is cancelList; renaming the field is
     * harmless, while changing this string stops the list from being parsed.
     */
    @SerializedName("cancelList")
    private List<OrderCancelBean> orderCancelBeans;

    public void setOrderCancelBeans(List<OrderCancelBean> orderCancelBeans) {
        this.orderCancelBeans = orderCancelBeans;
    }

    public List<OrderCancelBean> getOrderCancelBeans() {
        return orderCancelBeans;
    }

    @Override
    public String toString() {
        return "OrderCancelListBean{" +
                "orderCancelBeans=" + orderCancelBeans +
                '}';
    }
}
