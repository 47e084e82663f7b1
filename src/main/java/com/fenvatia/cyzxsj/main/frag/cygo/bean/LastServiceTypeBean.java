package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of getLastServiceType: the driver's service type, licence review, today's figures and
 * booked orders. driverLicenseInfoBean is null while the driver has not registered a vehicle.
 */
public class LastServiceTypeBean extends BaseBean {

    @JsonField("serviceTypeItemBean")
    private ServiceTypeItemBean serviceTypeItemBean;
    @JsonField("driverLicenseInfoBean")
    private DriverLicenseInfoBean driverLicenseInfoBean;
    @JsonField("orderList")
    private AppointmentOrderBean orderList;
    @JsonField("orderNumber")
    private int orderNumber;
    @JsonField("orderAllAmount")
    private double orderAllAmount;
    @JsonField("onlineTime")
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

        @JsonField("type")
        private int type;
        @JsonField("id")
        private int id;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
