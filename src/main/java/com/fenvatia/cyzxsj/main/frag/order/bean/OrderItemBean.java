package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * One trip of the order list; setouttime in epoch ms as text.
 */
public class OrderItemBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("setouttime")
    private String setouttime;
    @JsonField("reservation_address")
    private String reservation_address;
    @JsonField("destination")
    private String destination;
    @JsonField("status")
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
