/*
 * Marker view interface for driver list fragments; it declares no members.
 */
package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseListFragmentView;

public interface DriverListFragmentView extends BaseListFragmentView {
}
