package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * A bank the driver can withdraw to; bankBin is the URL of its logo. Passed between screens as a
 * Serializable extra.
 */
public class BankListBean extends BaseBean implements Serializable {

    @JsonField("id")
    private int id;
    @JsonField("bankName")
    private String bankName;
    @JsonField("bankBin")
    private String bankBin;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBin() {
        return bankBin;
    }
}
