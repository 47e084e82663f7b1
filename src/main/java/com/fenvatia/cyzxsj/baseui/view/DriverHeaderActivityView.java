/*
 * Marker view interface for driver header activities; it declares no members.
 */
package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseHeaderActivityView;

public interface DriverHeaderActivityView extends BaseHeaderActivityView{
}
