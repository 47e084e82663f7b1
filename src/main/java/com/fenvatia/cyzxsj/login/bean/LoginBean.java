package com.fenvatia.cyzxsj.login.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of the password login: the session token and the driver data the app keeps in its preferences.
 */
public class LoginBean extends BaseBean {

    @JsonField("token")
    private String token;
    @JsonField("id")
    private int id;
    @JsonField("serviceType")
    private int serviceType;
    @JsonField("bigType")
    private int bigType;
    @JsonField("company")
    private String company;
    @JsonField("realName")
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
