package com.fenvatia.cyzxsj.main.frag.my.assessment;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The statistics screen; it adds nothing to DriverActivityView.
 */
public interface AssessmentView extends DriverActivityView {
}
