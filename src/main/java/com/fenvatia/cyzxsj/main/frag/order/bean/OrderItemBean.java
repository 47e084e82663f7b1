/*
 * Gson model of one trip row: its id, set-out time, pickup and destination text, and status. It is
 * read-only and filled by key.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One trip of the order list; setouttime in epoch ms as text.
 */
public class OrderItemBean extends BaseBean {

    @SerializedName("id")
    private int id;
    /**
     * Kept as text, so callers convert the epoch ms before showing it.
     */
    @SerializedName("setouttime")
    private String setouttime;
    @SerializedName("reservation_address")
    private String reservation_address;
    @SerializedName("destination")
    private String destination;
    /**
     * A raw int with no meaning attached here; when the key is missing it reads as 0.
     */
    @SerializedName("status")
    private int status;

    public int getId() {
        return id;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public String getDestination() {
        return destination;
    }

    public int getStatus() {
        return status;
    }
}
