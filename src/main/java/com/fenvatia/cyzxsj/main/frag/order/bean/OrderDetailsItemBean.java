/*
 * Wraps the order-detail response: Gson reads headPic, chargeUrl, concat and driverBlance at the
 * top level and the nested "orderDetail" object into an OrderDetailsBean. The item and its nested
 * bean are both Serializable, so the pair can be passed on as one object; the item's own setters
 * store plainly, without binding notices.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.io.Serializable;

public class OrderDetailsItemBean extends BaseBean implements Serializable {

    @SerializedName("headPic")
    private String headPic;
    @SerializedName("chargeUrl")
    private String chargeUrl;
    @SerializedName("concat")
    private String concat;

    /**
     * The key driverBlance must match the JSON spelling exactly; when it is missing the balance
     * stays at 0.0.
     */
    @SerializedName("driverBlance")
    private double driverBlance;
    //订单详情数据模型
    @SerializedName("orderDetail")
    private OrderDetailsBean orderDetailsBean;

    public OrderDetailsItemBean() {
    }

    /**
     * Parameter order is headPic, concat, chargeUrl, driverBlance, then the detail, unlike the
     * field order, and the three strings share a type, so swapped arguments still compile.
     */
    public OrderDetailsItemBean(String headPic, String concat, String chargeUrl, double driverBlance, OrderDetailsBean orderDetailsBean) {
        this.headPic = headPic;
        this.chargeUrl = chargeUrl;
        this.concat = concat;
        this.driverBlance = driverBlance;
        this.orderDetailsBean = orderDetailsBean;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getConcat() {
        return concat;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setDriverBlance(double driverBlance) {
        this.driverBlance = driverBlance;
    }

    public double getDriverBlance() {
        return driverBlance;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setOrderDetailsBean(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
    }

    public OrderDetailsBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    @Override
    public String toString() {
        // Prints the nested detail through OrderDetailsBean.toString, so its full field list
        // appears inline.
        return "OrderDetailsItemBean{" +
                "headPic='" + headPic + '\'' +
                ", chargeUrl='" + chargeUrl + '\'' +
                ", driverBlance=" + driverBlance +
                ", concat='" + concat + '\'' +
                ", orderDetailsBean=" + orderDetailsBean +
                '}';
    }
}
