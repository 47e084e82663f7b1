package com.fenvatia.cyzxsj.main.frag.my.set;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * Settings screen; adds nothing to DriverActivityView.
 */
public interface SetView extends DriverActivityView {
}
