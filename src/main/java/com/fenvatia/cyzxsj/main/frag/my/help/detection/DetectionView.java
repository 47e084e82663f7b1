package com.fenvatia.cyzxsj.main.frag.my.help.detection;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The order-taking self check; it adds nothing to DriverActivityView.
 */
public interface DetectionView extends DriverActivityView {
}
