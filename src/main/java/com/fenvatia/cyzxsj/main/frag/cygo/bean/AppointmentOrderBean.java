package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * The driver's booked orders shown on the main tab.
 */
public class AppointmentOrderBean extends BaseBean {

    @SerializedName("list")
    private List<AppointmentItemOrderBean> list;

    public List<AppointmentItemOrderBean> getList() {
        return list;
    }
}
