/*
 * Adds no members; names the welcome screen's view over DriverActivityView.
 */
package com.fenvatia.cyzxsj.welcome;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

interface WelcomeView extends DriverActivityView {
}
