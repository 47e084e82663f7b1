package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * Reply of billDetail: the month's total and its bills grouped by day.
 */
public class BillAllBean extends BaseBean {

    @SerializedName("allAmount")
    private double allAmount;
    @SerializedName("billBeans")
    private List<BillBean> billBeans;

    public double getAllAmount() {
        return allAmount;
    }

    public List<BillBean> getBillBeans() {
        return billBeans;
    }
}
