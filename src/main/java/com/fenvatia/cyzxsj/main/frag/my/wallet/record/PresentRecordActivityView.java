/*
 * Adds access to the typed record adapter on top of the list-view and permission-callback
 * contracts, so row clicks can be attached.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;
import com.fenvatia.cyzxsj.baseui.view.BaseDriverListActivityView;
import com.fenvatia.cyzxsj.main.frag.my.wallet.adapter.PresentRecordAdapter;

public interface PresentRecordActivityView extends FcPermissionsCallbacks, BaseDriverListActivityView {

    PresentRecordAdapter getAdapter();

}
