/*
 * Gson model of one withdrawal's detail: the amount, the poundage, the target bank, the status and
 * two timestamps. It is read-only and filled by key.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of recordDetail; status 0 待审核 … 5 打款失败; times in epoch ms.
 */
public class PresentRecordDetailBean extends BaseBean {

    @SerializedName("amount")
    private double amount;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankNo")
    private String bankNo;
    /**
     * Unlike the list rows, which carry createTime as text, both times here are longs, so the JSON
     * must hold numbers for them.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("poundage")
    private double poundage;
    /**
     * A raw int with no mapping here; a missing key reads as 0, the first code.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("updateTime")
    private long updateTime;

    public double getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getPoundage() {
        return poundage;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
