package com.fenvatia.cyzxsj.main.mode;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * Listen-mode screen; adds nothing to DriverActivityView.
 */
public interface ZXModeView extends DriverActivityView {
}
