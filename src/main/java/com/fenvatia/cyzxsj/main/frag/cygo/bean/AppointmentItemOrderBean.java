/*
 * Gson-mapped record of one booked order, filled by the SerializedName keys and read through
 * getters only; a main-tab row gets these values by copying them into MainCyBean through its
 * setters.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One booked order; setouttime in epoch ms.
 */
public class AppointmentItemOrderBean extends BaseBean {

    @SerializedName("id")
    private int id;
    @SerializedName("setouttime")
    private long setouttime;
    @SerializedName("destination")
    private String destination;
    /**
     * The key here is reservationAddress, while MainCyBean maps its own address under
     * reservation_address, so Gson fills the two from differently named fields.
     */
    @SerializedName("reservationAddress")
    private String reservationAddress;
    @SerializedName("status")
    private int status;
    @SerializedName("serviceType")
    private int serviceType;

    public int getId() {
        return id;
    }

    public long getSetouttime() {
        return setouttime;
    }

    public String getDestination() {
        return destination;
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    public int getStatus() {
        return status;
    }

    public int getServiceType() {
        return serviceType;
    }
}
