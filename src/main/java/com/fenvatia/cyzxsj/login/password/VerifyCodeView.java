/*
 * Marker view contract for the verification-code screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.login.password;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface VerifyCodeView extends DriverActivityView {
}
