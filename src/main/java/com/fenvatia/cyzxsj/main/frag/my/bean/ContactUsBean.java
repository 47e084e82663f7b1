package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of getConcat: the service phone, dialled as given.
 */
public class ContactUsBean extends BaseBean {

    @SerializedName("phone")
    private String phone;

    public String getPhone() {
        return phone;
    }
}
