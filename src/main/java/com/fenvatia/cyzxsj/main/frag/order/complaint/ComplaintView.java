/*
 * Contract the complaint view model uses to show the loaded complaint types and to read the order
 * being complained about.
 */
package com.fenvatia.cyzxsj.main.frag.order.complaint;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

public interface ComplaintView extends DriverActivityView {
    void setAdapter(ComplaintsListBean complaintsListBean);

    OrderDetailsBean getOrderDetails();
}
