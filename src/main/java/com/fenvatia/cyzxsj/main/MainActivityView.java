/*
 * Contract for MainActivity: permission callbacks, the driver activity view, and two mode-display
 * calls it forwards to MainPresenter.
 */
package com.fenvatia.cyzxsj.main;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface MainActivityView extends FcPermissionsCallbacks, DriverActivityView {
    void showModeLayout(boolean hasTask);
    void showListenerMode(boolean isOnForeground);

}
