/*
 * Marker view contract for the withdrawal screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface WithDrawView extends DriverActivityView {
}
