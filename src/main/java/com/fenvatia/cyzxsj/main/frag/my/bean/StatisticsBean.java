/*
 * Carries a driver's summary figures: income, an average, a complaint count, successful and total
 * order counts, a success rate, online time and an online mileage figure. Gson parses all of them
 * from the annotated keys. None of the setters notify data-binding listeners, so values changed
 * through setters after binding are not pushed to bound views by this class.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class StatisticsBean extends BaseBean {

    /**
     * income : 赚的钱
     * average : 每单多少
     * complaintsNumber : 投诉次数
     * orderTotalNumberSuccess : 成功单数
     * orderTotalNumber : 总单数
     * successRate : 接单率
     * onlineTime : 在线时间
     * onlineMill : 在线公里
     */
    @SerializedName("income")
    private double income;
    /**
     * Not computed here from income and orderTotalNumber; whatever the response sends is kept. A
     * value of 12.5 for 100.0 income over 8 orders appears only if the response itself carries
     * 12.5.
     */
    @SerializedName("average")
    private double average;
    @SerializedName("complaintsNumber")
    private int complaintsNumber;
    @SerializedName("orderTotalNumberSuccess")
    private int orderTotalNumberSuccess;
    @SerializedName("orderTotalNumber")
    private int orderTotalNumber;
    /**
     * An int, unlike the double fields, so the response must send a whole number: 85 parses, but
     * 85.5 makes Gson parsing fail. The class does not check it against orderTotalNumberSuccess
     * and orderTotalNumber.
     */
    @SerializedName("successRate")
    private int successRate;
    /**
     * Also an int while onlineMill is a double, so this field cannot hold a fractional online
     * time.
     */
    @SerializedName("onlineTime")
    private int onlineTime;
    @SerializedName("onlineMill")
    private double onlineMill;

    /**
     * Gson calls this no-arg constructor, so keys absent from the response leave the matching
     * figures at 0 or 0.0.
     */
    public StatisticsBean() {
    }

    public StatisticsBean(double income, double average, int complaintsNumber,
                          int orderTotalNumberSuccess, int orderTotalNumber, int successRate,
                          int onlineTime, double onlineMill) {
        this.income = income;
        this.average = average;
        this.complaintsNumber = complaintsNumber;
        this.orderTotalNumberSuccess = orderTotalNumberSuccess;
        this.orderTotalNumber = orderTotalNumber;
        this.successRate = successRate;
        this.onlineTime = onlineTime;
        this.onlineMill = onlineMill;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public int getComplaintsNumber() {
        return complaintsNumber;
    }

    public void setComplaintsNumber(int complaintsNumber) {
        this.complaintsNumber = complaintsNumber;
    }

    public int getOrderTotalNumberSuccess() {
        return orderTotalNumberSuccess;
    }

    public void setOrderTotalNumberSuccess(int orderTotalNumberSuccess) {
        this.orderTotalNumberSuccess = orderTotalNumberSuccess;
    }

    public int getOrderTotalNumber() {
        return orderTotalNumber;
    }

    public void setOrderTotalNumber(int orderTotalNumber) {
        this.orderTotalNumber = orderTotalNumber;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public double getOnlineMill() {
        return onlineMill;
    }

    public void setOnlineMill(double onlineMill) {
        this.onlineMill = onlineMill;
    }

    @Override
    public String toString() {
        return "StatisticsBean{" +
                "income=" + income +
                ", average=" + average +
                ", complaintsNumber=" + complaintsNumber +
                ", orderTotalNumberSuccess=" + orderTotalNumberSuccess +
                ", orderTotalNumber=" + orderTotalNumber +
                ", successRate=" + successRate +
                ", onlineTime=" + onlineTime +
                ", onlineMill=" + onlineMill +
                '}';
    }
}
