package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseActivityView;

/**
 * Des:司机端
 */
public interface DriverActivityView extends BaseActivityView{

}
