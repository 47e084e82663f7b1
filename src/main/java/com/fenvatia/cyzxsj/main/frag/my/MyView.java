package com.fenvatia.cyzxsj.main.frag.my;

import com.fenvatia.cyzxsj.main.frag.base.BaseMainView;

/**
 * The 我的 tab; adds nothing to BaseMainView.
 */
public interface MyView extends BaseMainView {
}
