package com.fenvatia.cyzxsj.login.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of the password login: the session token and the driver data the app keeps in its preferences.
 */
public class LoginBean extends BaseBean {

    @SerializedName("token")
    private String token;
    @SerializedName("id")
    private int id;
    @SerializedName("serviceType")
    private int serviceType;
    @SerializedName("bigType")
    private int bigType;
    @SerializedName("company")
    private String company;
    @SerializedName("realName")
    private String realName;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getBigType() {
        return bigType;
    }

    public String getCompany() {
        return company;
    }

    public String getRealName() {
        return realName;
    }
}
