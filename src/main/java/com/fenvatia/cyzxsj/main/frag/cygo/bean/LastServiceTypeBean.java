package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of getLastServiceType: the driver's service type, licence review, today's figures and
 * booked orders. driverLicenseInfoBean is null while the driver has not registered a vehicle.
 */
public class LastServiceTypeBean extends BaseBean {

    @SerializedName("serviceTypeItemBean")
    private ServiceTypeItemBean serviceTypeItemBean;
    @SerializedName("driverLicenseInfoBean")
    private DriverLicenseInfoBean driverLicenseInfoBean;
    @SerializedName("orderList")
    private AppointmentOrderBean orderList;
    @SerializedName("orderNumber")
    private int orderNumber;
    @SerializedName("orderAllAmount")
    private double orderAllAmount;
    @SerializedName("onlineTime")
    private String onlineTime;

    public ServiceTypeItemBean getServiceTypeItemBean() {
        return serviceTypeItemBean;
    }

    public DriverLicenseInfoBean getDriverLicenseInfoBean() {
        return driverLicenseInfoBean;
    }

    public AppointmentOrderBean getOrderList() {
        return orderList;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public double getOrderAllAmount() {
        return orderAllAmount;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    /** type = the big type (KEY_BIG_TYPE), id = the service sub-type (KEY_SERVICE_TYPE). */
    public static class ServiceTypeItemBean extends BaseBean {

        @SerializedName("type")
        private int type;
        @SerializedName("id")
        private int id;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
