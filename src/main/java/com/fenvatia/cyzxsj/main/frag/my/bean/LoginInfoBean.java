/*
 * Groups the driver profile and vehicle record that arrive together. Gson maps the JSON objects
 * under driverInfo and car_base onto DriverInfoBean and CarBaseBean. Either part stays null when
 * its key is absent.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class LoginInfoBean extends BaseBean {

    @SerializedName("driverInfo")
    private DriverInfoBean driverInfo;
    @SerializedName("car_base")
    private CarBaseBean car_base;

    public LoginInfoBean() {
    }

    public LoginInfoBean(DriverInfoBean driverInfo, CarBaseBean car_base) {
        this.driverInfo = driverInfo;
        this.car_base = car_base;
    }

    public void setCar_base(CarBaseBean car_base) {
        this.car_base = car_base;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public CarBaseBean getCar_base() {
        return car_base;
    }

    @Override
    public String toString() {
        // Nests both beans' toString output, for example driverInfo=DriverInfoBean{...}, and
        // prints null for a missing part.
        return "LoginInfoBean{" +
                "driverInfo=" + driverInfo +
                ", car_base=" + car_base +
                '}';
    }
}
