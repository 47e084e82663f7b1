package com.fenvatia.cyzxsj.order.take;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The new-order offer screen; it adds nothing to DriverActivityView.
 */
public interface TakeOrderView extends DriverActivityView {
}
