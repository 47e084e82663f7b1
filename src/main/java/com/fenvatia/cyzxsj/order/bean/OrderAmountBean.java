/*
 * Price breakdown for an order as Gson reads it: an int typeId, a boolean pdFlag and ten double
 * amounts, each bound to the JSON key of its own name. It holds the same twelve keys as the first
 * part of OrderAmountWithRuleBean but has no Text strings, chargeUrl or companyPhone. Its setters
 * only store, so views bound to it are not told of changes.
 */
package com.fenvatia.cyzxsj.order.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class OrderAmountBean extends BaseBean {
    @SerializedName("typeId")
    private int typeId;
    /**
     * pdFlag is a boolean, so its getter is isPdFlag rather than getPdFlag.
     */
    @SerializedName("pdFlag")
    private boolean pdFlag;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("baseAmount")
    private double baseAmount;
    @SerializedName("minAmount")
    private double minAmount;
    @SerializedName("distanceAmount")
    private double distanceAmount;
    @SerializedName("timeAmount")
    private double timeAmount;
    @SerializedName("waitAmount")
    private double waitAmount;
    @SerializedName("addAmount")
    private double addAmount;
    @SerializedName("backAmount")
    private double backAmount;
    @SerializedName("zxLinePrice")
    private double zxLinePrice;
    @SerializedName("discount")
    private double discount;

    /**
     * Gson can build instances through this constructor. Keys absent from the JSON leave the
     * numbers at 0 and pdFlag false.
     */
    public OrderAmountBean() {
    }

    /**
     * Parameters follow field order and are assigned unchanged. Many neighbouring parameters share
     * the type double, so swapped arguments still compile.
     */
    public OrderAmountBean(int typeId, boolean pdFlag, double totalAmount, double baseAmount, double minAmount, double distanceAmount, double timeAmount, double waitAmount, double addAmount, double backAmount, double zxLinePrice, double discount) {
        this.typeId = typeId;
        this.pdFlag = pdFlag;
        this.totalAmount = totalAmount;
        this.baseAmount = baseAmount;
        this.minAmount = minAmount;
        this.distanceAmount = distanceAmount;
        this.timeAmount = timeAmount;
        this.waitAmount = waitAmount;
        this.addAmount = addAmount;
        this.backAmount = backAmount;
        this.zxLinePrice = zxLinePrice;
        this.discount = discount;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Plain setters with no notification, unlike the matching setters in OrderAmountWithRuleBean.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public boolean isPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
    }

    public double getZxLinePrice() {
        return zxLinePrice;
    }

    public void setZxLinePrice(double zxLinePrice) {
        this.zxLinePrice = zxLinePrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Lists all twelve fields in declaration order. A fresh instance gives
     * OrderAmountBean{typeId=0, pdFlag=false, totalAmount=0.0, ... , discount=0.0}, with every
     * double shown as 0.0.
     */
    @Override
    public String toString() {
        return "OrderAmountBean{" +
                "typeId=" + typeId +
                ", pdFlag=" + pdFlag +
                ", totalAmount=" + totalAmount +
                ", baseAmount=" + baseAmount +
                ", minAmount=" + minAmount +
                ", distanceAmount=" + distanceAmount +
                ", timeAmount=" + timeAmount +
                ", waitAmount=" + waitAmount +
                ", addAmount=" + addAmount +
                ", backAmount=" + backAmount +
                ", zxLinePrice=" + zxLinePrice +
                ", discount=" + discount +
                '}';
    }
}
