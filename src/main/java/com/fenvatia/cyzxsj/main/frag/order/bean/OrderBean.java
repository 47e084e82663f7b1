/*
 * Gson model of one date section of the trip list; as a Section it gives the sectioned list its
 * child rows.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.cydriver.xrecyclerview.Section;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * A section of the trip list (getMyTrip): one date and its trips.
 */
public class OrderBean extends BaseBean implements Section<OrderItemBean> {

    @SerializedName("date")
    private String date;
    @SerializedName("orderItemBeans")
    private List<OrderItemBean> orderItemBeans;

    public String getDate() {
        return date;
    }

    public List<OrderItemBean> getOrderItemBeans() {
        return orderItemBeans;
    }

    /**
     * Returns the same list as getOrderItemBeans, so the section's rows and that getter never
     * differ; it is null when the key was missing.
     */
    @Override
    public List<OrderItemBean> getChildItems() {
        return orderItemBeans;
    }
}
