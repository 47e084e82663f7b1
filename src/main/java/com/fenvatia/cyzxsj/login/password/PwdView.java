package com.fenvatia.cyzxsj.login.password;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * Password login screen; adds nothing to DriverActivityView.
 */
public interface PwdView extends DriverActivityView {
}
