/*
 * Hosts the intercity tab's view model and passes it lifecycle events from BaseMainFragment and
 * from the main page. The data load runs once per created view, the first time the tab is shown.
 * Mode-layout requests from the view model are passed on to the main activity.
 */
package com.fenvatia.cyzxsj.main.frag.cygo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragMainCyBinding;
import com.fenvatia.cyzxsj.main.MainActivityView;
import com.fenvatia.cyzxsj.main.frag.base.BaseMainFragment;

/**
 * 城际专线 tab: the driver's registration state, or once passed today's figures, booked orders and
 * system messages. Loads when first shown.
 */
public class MainCyFragment extends BaseMainFragment<FragMainCyBinding, MainCyViewModel> implements MainCyView {

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_cy;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new MainCyViewModel(mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        getmViewModel().init();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Load is skipped while there is no view or once data is loaded. needLoad is cleared here
        // and reset by onDestroyView, so a recreated view loads again.
        if (shouldSkipLoad()) {
            return;
        }
        getmViewModel().onFirstLoad();
        needLoad = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check keeps an intent forwarded before the view model exists from failing.
        if (getmViewModel() != null) {
            getmViewModel().onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            getmViewModel().errorRefresh(view);
        }
    }

    @Override
    public void isShowModeLayout(boolean show) {
        // Ignored when the fragment is not attached to a MainActivityView, since getActivity() is
        // then null or of another type.
        if (getActivity() instanceof MainActivityView) {
            ((MainActivityView) getActivity()).showModeLayout(show);
        }
    }

    @Override
    public void isShowModeView(boolean show) {
        if (getActivity() instanceof MainActivityView) {
            ((MainActivityView) getActivity()).showListenerMode(show);
        }
    }
}
