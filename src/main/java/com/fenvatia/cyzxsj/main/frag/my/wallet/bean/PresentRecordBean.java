package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * One withdrawal; state 0 提现中, 1 提现成功, 2 提现失败; createTime in epoch ms as text.
 */
public class PresentRecordBean extends BaseBean {

    @JsonField("recordId")
    private int recordId;
    @JsonField("amount")
    private double amount;
    @JsonField("createTime")
    private String createTime;
    @JsonField("state")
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
