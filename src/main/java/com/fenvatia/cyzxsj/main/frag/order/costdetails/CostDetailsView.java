/*
 * View contract for the cost details screen; it adds no methods.
 */
package com.fenvatia.cyzxsj.main.frag.order.costdetails;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface CostDetailsView extends DriverActivityView {


}
