/*
 * List view contract that also exposes the typed adapter to SystemViewModel.
 */
package com.fenvatia.cyzxsj.main.frag.my.system;

import com.fenvatia.cyzxsj.baseui.view.BaseDriverListActivityView;
import com.fenvatia.cyzxsj.main.frag.my.system.adapter.SystemAdapter;

public interface SystemActivityView extends BaseDriverListActivityView {
    SystemAdapter getAdapter();
}
