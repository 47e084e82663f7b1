/*
 * Gson model for the bank-choice response: the JSON key bankList fills a list of BankListBean
 * rows, and ChooseBankViewModel hands that list to the bank picker screen.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * 描述: 选择银行
 */

public class BankBean extends BaseBean {
    //    银行列表
    @SerializedName("bankList")
    private List<BankListBean> bankListBeans;

    /**
     * Keeps the list as given; it stays null if the response has no bankList key.
     */
    public BankBean(List<BankListBean> bankListBeans) {
        this.bankListBeans = bankListBeans;
    }

    public void setBankListBeans(List<BankListBean> bankListBeans) {
        this.bankListBeans = bankListBeans;
    }

    public List<BankListBean> getBankListBeans() {
        return bankListBeans;
    }

    @Override
    public String toString() {
        return "BankBean{" +
                "bankListBeans=" + bankListBeans +
                '}';
    }
}
