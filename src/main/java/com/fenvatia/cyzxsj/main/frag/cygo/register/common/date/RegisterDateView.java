/*
 * Calls the date view model makes on its fragment to close itself and report the chosen date,
 * which the fragment relays to its bound registration host.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.date;

import com.fenvatia.cyzxsj.baseui.view.DriverFragmentView;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.RegisterActivityView;

public interface RegisterDateView extends DriverFragmentView {

    void bindRegisterActivityView(RegisterActivityView activityView);

    RegisterActivityView getRegisterActivityView();

    void hideFragment(String tag);

    void onDateConfirm(int dateType, long date);

}
