package com.fenvatia.cyzxsj.main.frag.cygo.register.type;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The service-type screen; it adds nothing to DriverActivityView.
 */
public interface RegisterTypeView extends DriverActivityView {
}
