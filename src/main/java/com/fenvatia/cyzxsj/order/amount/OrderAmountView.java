/*
 * View contract for the order amount screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.order.amount;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface OrderAmountView extends DriverActivityView {

}
