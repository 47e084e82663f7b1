/*
 * View contract for the registration screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.webview;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface RegistrationDisplayView extends DriverActivityView {

}
