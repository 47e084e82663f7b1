/*
 * Marker view interface for driver list-more activities; it declares no members.
 */
package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseListMoreActivityView;

public interface DriverListMoreActivityView extends BaseListMoreActivityView{
}
