/*
 * Holds one row for MainCyFragmentAdapter, which picks the order layout or the message layout from
 * showType and prints rangeMillis as an order row's time. The order fields have setters so they
 * can be copied in, while the message fields sysId, url, createTime and content are set only by
 * Gson.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A row of the main tab's list: showType 1 = a booked order (filled from AppointmentItemOrderBean),
 * 2 = a system message (item of sysMessInMain). rangeMillis orders the rows; times are epoch ms.
 */
public class MainCyBean extends BaseBean {

    /**
     * Being transient, showType and rangeMillis are never read from or written to JSON, so they
     * must be set by hand. The adapter treats every value but 2 as an order row, the default 0
     * included.
     */
    private transient int showType;
    private transient long rangeMillis;
    @SerializedName("id")
    private int id;
    @SerializedName("destination")
    private String destination;
    @SerializedName("reservation_address")
    private String reservation_address;
    /**
     * The adapter's statusRes words 1–2 as not begun, 3, 7, 9 and 10 as in hand, 4 and 11 as
     * unpaid, 5 as paid, 6 as cancelled and 12 as complete. Any other value, such as 8, shows the
     * time alone.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("serviceType")
    private int serviceType;
    @SerializedName("sysId")
    private int sysId;
    @SerializedName("url")
    private String url;
    /**
     * A number in epoch ms, unlike DriverLicenseInfoBean's text createTime. The message row prints
     * it through TimeUtils.getTimes.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("content")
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
