package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * A row of the main tab's list: showType 1 = a booked order (filled from AppointmentItemOrderBean),
 * 2 = a system message (item of sysMessInMain). rangeMillis orders the rows; times are epoch ms.
 */
public class MainCyBean extends BaseBean {

    private transient int showType;
    private transient long rangeMillis;
    @JsonField("id")
    private int id;
    @JsonField("destination")
    private String destination;
    @JsonField("reservation_address")
    private String reservation_address;
    @JsonField("status")
    private int status;
    @JsonField("serviceType")
    private int serviceType;
    @JsonField("sysId")
    private int sysId;
    @JsonField("url")
    private String url;
    @JsonField("createTime")
    private long createTime;
    @JsonField("content")
    private String content;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getRangeMillis() {
        return rangeMillis;
    }

    public void setRangeMillis(long rangeMillis) {
        this.rangeMillis = rangeMillis;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getSysId() {
        return sysId;
    }

    public String getUrl() {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
