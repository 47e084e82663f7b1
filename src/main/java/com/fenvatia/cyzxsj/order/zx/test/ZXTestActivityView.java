/*
 * Marks the test screen's view and adds nothing to BaseActivityView.
 */
package com.fenvatia.cyzxsj.order.zx.test;

import com.huage.ui.view.BaseActivityView;

public interface ZXTestActivityView extends BaseActivityView {
}
