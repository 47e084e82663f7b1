/*
 * Gson model of one row in the withdrawal record list. It has no setters, so its values arrive
 * only through parsing.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One withdrawal; state 0 提现中, 1 提现成功, 2 提现失败; createTime in epoch ms as text.
 */
public class PresentRecordBean extends BaseBean {

    @SerializedName("recordId")
    private int recordId;
    @SerializedName("amount")
    private double amount;
    @SerializedName("createTime")
    private String createTime;
    /**
     * state stays a raw int with no mapping here; a missing key reads as 0, which is the first of
     * the codes listed above.
     */
    @SerializedName("state")
    private int state;

    public int getRecordId() {
        return recordId;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
