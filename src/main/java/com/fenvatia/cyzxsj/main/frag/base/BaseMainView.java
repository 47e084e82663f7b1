package com.fenvatia.cyzxsj.main.frag.base;

import com.fenvatia.cyzxsj.baseui.view.DriverFragmentView;

/**
 * View of a main-page tab; adds nothing to DriverFragmentView.
 */
public interface BaseMainView extends DriverFragmentView {
}
