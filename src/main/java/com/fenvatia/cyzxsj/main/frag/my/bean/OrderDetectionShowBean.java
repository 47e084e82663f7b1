/*
 * Holds the state for a four-part readiness display covering network, server, location and driver
 * status. Each part is an enabled flag with a main title and a detail text. No field carries
 * @SerializedName, so if Gson ever reads or writes this bean, the Java field names are the JSON
 * keys. Every setter notifies its own BR id after storing, so a view bound to one part refreshes
 * on its own. The twelve-argument constructor fills all fields without any notification.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.fenvatia.cyzxsj.BR;
import com.huage.ui.bean.BaseBean;

public class OrderDetectionShowBean extends BaseBean {

    /**
     * netEnable : 网络是否可用
     * netText : 主标题
     * netDetailText : 详细文字
     * serverEnable : 服务可用
     * serverText : 主标题
     * serverDetailText : 服务内容
     * locationEnable : 定位可用
     * locationText : 主标题
     * locationDetailText : 服务内容
     * driverStatusEnable : 司机状态 是否可用
     * driverStatusEnableText : 主标题
     * driverStatusEnableDetailText : 详细文字
     */
    private boolean netEnable;
    /**
     * Title that goes with the network flag. It stays null until set, because the no-arg
     * constructor leaves every text null and every flag false.
     */
    private String netText;
    private String netDetailText;

    /**
     * Server triple. The three fields are independent, so changing serverEnable leaves serverText
     * and serverDetailText as they were, and callers must update each one that should change.
     */
    private boolean serverEnable;
    private String serverText;
    private String serverDetailText;

    private boolean locationEnable;
    private String locationText;
    private String locationDetailText;

    /**
     * The driver-status text fields include Enable in their names. Their accessors and ids are
     * getDriverStatusEnableText and BR.driverStatusEnableText, not getDriverStatusText.
     */
    private boolean driverStatusEnable;
    private String driverStatusEnableText;
    private String driverStatusEnableDetailText;

    public OrderDetectionShowBean() {
    }

    /**
     * Arguments follow the order net, server, location, driver status, each given as flag, title,
     * detail. All text arguments share one type, so swapping two still compiles but puts text in
     * the wrong slot.
     */
    public OrderDetectionShowBean(boolean netEnable, String netText, String netDetailText,
                                  boolean serverEnable, String serverText, String serverDetailText,
                                  boolean locationEnable, String locationText, String locationDetailText,
                                  boolean driverStatusEnable, String driverStatusEnableText,
                                  String driverStatusEnableDetailText) {
        this.netEnable = netEnable;
        this.netText = netText;
        this.netDetailText = netDetailText;
        this.serverEnable = serverEnable;
        this.serverText = serverText;
        this.serverDetailText = serverDetailText;
        this.locationEnable = locationEnable;
        this.locationText = locationText;
        this.locationDetailText = locationDetailText;
        this.driverStatusEnable = driverStatusEnable;
        this.driverStatusEnableText = driverStatusEnableText;
        this.driverStatusEnableDetailText = driverStatusEnableDetailText;
    }

    public boolean isNetEnable() {
        return netEnable;
    }

    /**
     * Stores, then notifies BR.netEnable, so a binding reading isNetEnable in its callback sees
     * the new flag. The other eleven setters follow the same store-then-notify order.
     */
    public void setNetEnable(boolean netEnable) {
        this.netEnable = netEnable;
        notifyPropertyChanged(BR.netEnable);
    }

    public String getNetText() {
        return netText;
    }

    public void setNetText(String netText) {
        this.netText = netText;
        notifyPropertyChanged(BR.netText);
    }

    public String getNetDetailText() {
        return netDetailText;
    }

    public void setNetDetailText(String netDetailText) {
        this.netDetailText = netDetailText;
        notifyPropertyChanged(BR.netDetailText);
    }

    public boolean isServerEnable() {
        return serverEnable;
    }

    public void setServerEnable(boolean serverEnable) {
        this.serverEnable = serverEnable;
        notifyPropertyChanged(BR.serverEnable);
    }

    public String getServerText() {
        return serverText;
    }

    public void setServerText(String serverText) {
        this.serverText = serverText;
        notifyPropertyChanged(BR.serverText);
    }

    public String getServerDetailText() {
        return serverDetailText;
    }

    public void setServerDetailText(String serverDetailText) {
        this.serverDetailText = serverDetailText;
        notifyPropertyChanged(BR.serverDetailText);

    }

    public boolean isLocationEnable() {
        return locationEnable;
    }

    public void setLocationEnable(boolean locationEnable) {
        this.locationEnable = locationEnable;
        notifyPropertyChanged(BR.locationEnable);
    }

    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
        notifyPropertyChanged(BR.locationText);
    }

    public String getLocationDetailText() {
        return locationDetailText;
    }

    public void setLocationDetailText(String locationDetailText) {
        this.locationDetailText = locationDetailText;
        notifyPropertyChanged(BR.locationDetailText);
    }

    public boolean isDriverStatusEnable() {
        return driverStatusEnable;
    }

    public void setDriverStatusEnable(boolean driverStatusEnable) {
        this.driverStatusEnable = driverStatusEnable;
        notifyPropertyChanged(BR.driverStatusEnable);
    }

    public String getDriverStatusEnableText() {
        return driverStatusEnableText;
    }

    public void setDriverStatusEnableText(String driverStatusEnableText) {
        this.driverStatusEnableText = driverStatusEnableText;
        notifyPropertyChanged(BR.driverStatusEnableText);
    }

    public String getDriverStatusEnableDetailText() {
        return driverStatusEnableDetailText;
    }

    /**
     * Each setter call sends one notification, so setting all twelve fields one by one triggers
     * twelve refreshes. The constructor triggers none.
     */
    public void setDriverStatusEnableDetailText(String driverStatusEnableDetailText) {
        this.driverStatusEnableDetailText = driverStatusEnableDetailText;
        notifyPropertyChanged(BR.driverStatusEnableDetailText);
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, with null texts shown as 'null' and flags
        // as true or false.
        return "OrderDetectionShowBean{" +
                "netEnable=" + netEnable +
                ", netText='" + netText + '\'' +
                ", netDetailText='" + netDetailText + '\'' +
                ", serverEnable=" + serverEnable +
                ", serverText='" + serverText + '\'' +
                ", serverDetailText='" + serverDetailText + '\'' +
                ", locationEnable=" + locationEnable +
                ", locationText='" + locationText + '\'' +
                ", locationDetailText='" + locationDetailText + '\'' +
                ", driverStatusEnable=" + driverStatusEnable +
                ", driverStatusEnableText='" + driverStatusEnableText + '\'' +
                ", driverStatusEnableDetailText='" + driverStatusEnableDetailText + '\'' +
                '}';
    }
}
