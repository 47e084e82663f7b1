/*
 * Gson model of one bill line within a day's section; it is read-only and filled by key.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One bill line; create_time in epoch ms as text.
 */
public class BillItemBean extends BaseBean {

    /**
     * Text rather than a number, so callers must parse it before formatting a time.
     */
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("title")
    private String title;
    /**
     * A double; a missing key reads as 0.
     */
    @SerializedName("amount")
    private double amount;

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }
}
