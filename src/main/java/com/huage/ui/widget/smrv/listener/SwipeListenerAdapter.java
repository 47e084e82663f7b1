package com.huage.ui.widget.smrv.listener;

import com.huage.ui.widget.smrv.SwipeMenuLayout;

/**
 * A {@link SwipeSwitchListener} that ignores both events; override the one wanted.
 */
public class SwipeListenerAdapter implements SwipeSwitchListener {

    @Override
    public void beginMenuOpened(SwipeMenuLayout layout) {
    }

    @Override
    public void beginMenuClosed(SwipeMenuLayout layout) {
    }
}
