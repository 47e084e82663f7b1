package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * Reply of billDetail: the month's total and its bills grouped by day.
 */
public class BillAllBean extends BaseBean {

    @JsonField("allAmount")
    private double allAmount;
    @JsonField("billBeans")
    private List<BillBean> billBeans;

    public double getAllAmount() {
        return allAmount;
    }

    public List<BillBean> getBillBeans() {
        return billBeans;
    }
}
