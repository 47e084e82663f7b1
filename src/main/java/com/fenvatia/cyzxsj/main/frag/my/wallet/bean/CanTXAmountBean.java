/*
 * Gson model holding the single withdrawable amount, read from the JSON key txAmount as a double.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * 描述:可提现金额
 */

public class CanTXAmountBean extends BaseBean {

    //提现金额
    @SerializedName("txAmount")
    private double txAmount;

    /**
     * If the txAmount key is missing when Gson builds the object, the field keeps the double
     * default of 0.0.
     */
    public CanTXAmountBean(double txAmount) {
        this.txAmount = txAmount;
    }

    public void setTxAmount(double txAmount) {
        this.txAmount = txAmount;
    }

    public double getTxAmount() {
        return txAmount;
    }

    @Override
    public String toString() {
        return "CanTXAmountBean{" +
                "txAmount=" + txAmount +
                '}';
    }
}
