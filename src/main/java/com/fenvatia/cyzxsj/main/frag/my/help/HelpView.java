package com.fenvatia.cyzxsj.main.frag.my.help;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The help centre; adds nothing to DriverActivityView.
 */
public interface HelpView extends DriverActivityView {
}
