/*
 * Describes one order-check result: a fail value, an order type, a start-and-end text, a millOrder
 * text and a failure reason, all parsed by Gson from the annotated keys. Every setter stores its
 * value and then signals the matching BR id, so a bound view refreshes after each change. The
 * constructors and Gson parsing assign fields directly and send no notification.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class OrderDetectionBean extends BaseBean {

    /**
     * Held as an int read from the fail key. A missing key leaves 0, and this class gives 0 or any
     * other value no meaning of its own.
     */
    @SerializedName("fail")
    private int fail;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("startAndEnd")
    private String startAndEnd;
    @SerializedName("millOrder")
    private String millOrder;
    @SerializedName("failureReason")
    private String failureReason;

    public OrderDetectionBean() {
    }

    public OrderDetectionBean(int fail, String orderType, String startAndEnd,
                              String millOrder, String failureReason) {
        this.fail = fail;
        this.orderType = orderType;
        this.startAndEnd = startAndEnd;
        this.millOrder = millOrder;
        this.failureReason = failureReason;
    }

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
        notifyPropertyChanged(BR.fail);
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Notification follows the assignment, so a listener calling getOrderType in its callback
     * reads the updated type.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
        notifyPropertyChanged(BR.orderType);

    }

    public String getStartAndEnd() {
        return startAndEnd;
    }

    public void setStartAndEnd(String startAndEnd) {
        this.startAndEnd = startAndEnd;
        notifyPropertyChanged(BR.startAndEnd);
    }

    public String getMillOrder() {
        return millOrder;
    }

    public void setMillOrder(String millOrder) {
        this.millOrder = millOrder;
        notifyPropertyChanged(BR.millOrder);
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
        notifyPropertyChanged(BR.failureReason);
    }

    @Override
    public String toString() {
        return "OrderDetectionBean{" +
                "fail=" + fail +
                ", orderType='" + orderType + '\'' +
                ", startAndEnd='" + startAndEnd + '\'' +
                ", millOrder='" + millOrder + '\'' +
                ", failureReason='" + failureReason + '\'' +
                '}';
    }
}
