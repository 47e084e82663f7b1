package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of getBalance: the driver's balance in yuan.
 */
public class BalanceBean extends BaseBean {

    @SerializedName("balance")
    private double balance;

    public double getBalance() {
        return balance;
    }
}
