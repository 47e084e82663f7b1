/*
 * Marker view interface for driver list-more fragments; it declares no members.
 */
package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseListMoreFragmentView;

public interface DriverListMoreFragmentView extends BaseListMoreFragmentView{
}
