/*
 * Contract through which the bank view model delivers the loaded list of banks to the picker
 * screen.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankListBean;

import java.util.List;

public interface ChooseBankActivityView extends DriverActivityView{
    void setRecyclerData(List<BankListBean> bankListBeans);
}
