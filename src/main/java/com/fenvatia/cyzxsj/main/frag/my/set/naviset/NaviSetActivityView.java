/*
 * View contract for navigation settings; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.naviset;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface NaviSetActivityView extends DriverActivityView{
}
