package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.cydriver.xrecyclerview.Section;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * A section of the bill list: one day, its total (count, yuan) and its bill lines.
 */
public class BillBean extends BaseBean implements Section<BillItemBean> {

    @SerializedName("date")
    private String date;
    @SerializedName("count")
    private double count;
    @SerializedName("children")
    private List<BillItemBean> children;

    public String getDate() {
        return date;
    }

    public double getCount() {
        return count;
    }

    @Override
    public List<BillItemBean> getChildItems() {
        return children;
    }
}
