package com.fenvatia.cyzxsj.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a trip's trace: where (degrees) and when (fix time, ms). The trip's list of them,
 * as JSON, is kept with the finished order (OrderEntity) and uploaded with saveOrderLocation.
 */
public class OrderTraceBean {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("time")
    private long time;

    public OrderTraceBean() {
    }

    public OrderTraceBean(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "OrderTraceBean{latitude=" + latitude + ", longitude=" + longitude + ", time=" + time + '}';
    }
}
