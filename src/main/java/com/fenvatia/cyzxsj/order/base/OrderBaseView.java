/*
 * Contract for order screens: apply an order status, and show or hide the NaviFrag.
 */
package com.fenvatia.cyzxsj.order.base;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface OrderBaseView extends DriverActivityView {
    void setUpOrderStatus(int orderStatus);
    void showNaviFrag(boolean show,boolean stopSpeech);
}
