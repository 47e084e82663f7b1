/*
 * Contract the bill view model uses to hand each loaded list of bills to the screen.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bill;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillBean;

import java.util.List;

public interface BillActivityView extends DriverActivityView{
    void setAdapter(List<BillBean> billBeans);
}
