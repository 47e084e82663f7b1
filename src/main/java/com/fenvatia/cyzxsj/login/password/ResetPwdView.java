package com.fenvatia.cyzxsj.login.password;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * Set/reset password screen; adds nothing to DriverActivityView.
 */
public interface ResetPwdView extends DriverActivityView {
}
