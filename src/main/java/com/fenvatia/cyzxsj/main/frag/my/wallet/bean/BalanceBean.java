package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of getBalance: the driver's balance in yuan.
 */
public class BalanceBean extends BaseBean {

    @JsonField("balance")
    private double balance;

    public double getBalance() {
        return balance;
    }
}
