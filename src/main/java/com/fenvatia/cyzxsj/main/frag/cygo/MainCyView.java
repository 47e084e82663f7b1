package com.fenvatia.cyzxsj.main.frag.cygo;

import com.fenvatia.cyzxsj.main.frag.base.BaseMainView;

/**
 * The 城际专线 tab, as its view model sees it.
 */
public interface MainCyView extends BaseMainView {

    /** Shows the main page's online/offline bar (only a driver whose licence has passed may go online). */
    void isShowModeLayout(boolean show);

    /** Shows the main page's entry to the 专线 mode (big type 6 drivers). */
    void isShowModeView(boolean show);
}
