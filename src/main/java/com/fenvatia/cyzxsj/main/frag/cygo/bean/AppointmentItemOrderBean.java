package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * One booked order; setouttime in epoch ms.
 */
public class AppointmentItemOrderBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("setouttime")
    private long setouttime;
    @JsonField("destination")
    private String destination;
    @JsonField("reservationAddress")
    private String reservationAddress;
    @JsonField("status")
    private int status;
    @JsonField("serviceType")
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
