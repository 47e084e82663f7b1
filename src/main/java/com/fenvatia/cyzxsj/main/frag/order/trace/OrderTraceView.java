/*
 * View contract for the trace screen; it declares no methods.
 */
package com.fenvatia.cyzxsj.main.frag.order.trace;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface OrderTraceView extends DriverActivityView {
}
