package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * A bank the driver can withdraw to; bankBin is the URL of its logo. Passed between screens as a
 * Serializable extra.
 */
public class BankListBean extends BaseBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankBin")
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
