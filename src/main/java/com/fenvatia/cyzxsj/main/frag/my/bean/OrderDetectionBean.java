package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * Every setter here notifies observers with its own fixed id. fail is an int and is 0 when unset.
 */
public class OrderDetectionBean extends BaseBean {

    @JsonField("fail")
    private int fail;
    @JsonField("orderType")
    private String orderType;
    @JsonField("startAndEnd")
    private String startAndEnd;
    @JsonField("millOrder")
    private String millOrder;
    @JsonField("failureReason")
    private String failureReason;

    public OrderDetectionBean() {
    }

    /**
     * Assigns fields directly, so no notification fires for these initial values.
     */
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

    /**
     * No range check: any int is stored and announced.
     */
    public void setFail(int fail) {
        this.fail = fail;
        notifyPropertyChanged(37);
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
        notifyPropertyChanged(10);

    }

    public String getStartAndEnd() {
        return startAndEnd;
    }

    public void setStartAndEnd(String startAndEnd) {
        this.startAndEnd = startAndEnd;
        notifyPropertyChanged(42);
    }

    public String getMillOrder() {
        return millOrder;
    }

    public void setMillOrder(String millOrder) {
        this.millOrder = millOrder;
        notifyPropertyChanged(137);
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
        notifyPropertyChanged(46);
    }

    @Override
    public String toString() {
        // Unset strings print as 'null' and fail prints as a plain number, e.g. fail=0 on a fresh
        // instance.
        return "OrderDetectionBean{" +
                "fail=" + fail +
                ", orderType='" + orderType + '\'' +
                ", startAndEnd='" + startAndEnd + '\'' +
                ", millOrder='" + millOrder + '\'' +
                ", failureReason='" + failureReason + '\'' +
                '}';
    }
}
