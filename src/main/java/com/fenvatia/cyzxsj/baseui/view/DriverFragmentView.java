/*
 * Marker view interface for driver fragments; it adds nothing to its parent.
 */
package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseFragmentView;

public interface DriverFragmentView extends BaseFragmentView{

}
