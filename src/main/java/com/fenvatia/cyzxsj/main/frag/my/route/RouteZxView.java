package com.fenvatia.cyzxsj.main.frag.my.route;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The driver's ZX routes; adds nothing to DriverActivityView.
 */
public interface RouteZxView extends DriverActivityView {
}
