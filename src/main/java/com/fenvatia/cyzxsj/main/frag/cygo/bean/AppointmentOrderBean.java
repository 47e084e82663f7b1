package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * The driver's booked orders shown on the main tab.
 */
public class AppointmentOrderBean extends BaseBean {

    @JsonField("list")
    private List<AppointmentItemOrderBean> list;

    public List<AppointmentItemOrderBean> getList() {
        return list;
    }
}
