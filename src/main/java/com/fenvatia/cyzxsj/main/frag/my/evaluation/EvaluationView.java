package com.fenvatia.cyzxsj.main.frag.my.evaluation;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The ratings screen; adds nothing to DriverActivityView.
 */
public interface EvaluationView extends DriverActivityView {
}
