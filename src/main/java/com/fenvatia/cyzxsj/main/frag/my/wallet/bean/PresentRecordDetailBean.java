package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of recordDetail; status 0 待审核 … 5 打款失败; times in epoch ms.
 */
public class PresentRecordDetailBean extends BaseBean {

    @JsonField("amount")
    private double amount;
    @JsonField("bankName")
    private String bankName;
    @JsonField("bankNo")
    private String bankNo;
    @JsonField("createTime")
    private long createTime;
    @JsonField("poundage")
    private double poundage;
    @JsonField("status")
    private int status;
    @JsonField("updateTime")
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
