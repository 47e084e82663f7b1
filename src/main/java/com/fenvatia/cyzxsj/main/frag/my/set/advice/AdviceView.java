/*
 * Marker view contract for the feedback screen, adding nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.advice;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface AdviceView extends DriverActivityView {

}
