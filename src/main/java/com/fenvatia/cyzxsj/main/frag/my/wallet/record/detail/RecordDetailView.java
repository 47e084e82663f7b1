/*
 * Marker view contract for the record detail screen; it adds nothing to DriverActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface RecordDetailView extends DriverActivityView {
}
