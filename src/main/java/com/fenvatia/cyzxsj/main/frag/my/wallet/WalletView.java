/*
 * Marker view contract for the wallet screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface WalletView extends DriverActivityView {
}
