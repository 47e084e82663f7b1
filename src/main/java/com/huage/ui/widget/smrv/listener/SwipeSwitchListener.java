package com.huage.ui.widget.smrv.listener;

import com.huage.ui.widget.smrv.SwipeMenuLayout;

/**
 * Told when a swipe menu has come fully open or fully closed.
 */
public interface SwipeSwitchListener {

    void beginMenuOpened(SwipeMenuLayout layout);

    void beginMenuClosed(SwipeMenuLayout layout);
}
