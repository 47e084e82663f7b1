/*
 * Marker view contract for the change-phone screen, adding nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface ChangePhoneView extends DriverActivityView {

}
