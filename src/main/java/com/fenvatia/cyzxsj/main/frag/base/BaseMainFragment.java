package com.fenvatia.cyzxsj.main.frag.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.fragment.BaseDriverFrag;

/**
 * A tab of the main page's ViewPager. All tabs are created up front, so each loads lazily:
 * {@link #onFragmentVisible()} runs whenever the tab is shown with its view ready; a tab loads
 * there unless {@link #shouldSkipLoad()} and clears {@link #needLoad} once it has.
 */
public abstract class BaseMainFragment<AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseDriverFrag<AV, VM> implements BaseMainView {

    /** True until the tab has loaded its data into the current view. */
    protected boolean needLoad = true;
    private boolean viewReady;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            onFragmentVisible();
        }
    }

    /** The tab has come into view; subclasses call super, then load unless shouldSkipLoad(). */
    protected void onFragmentVisible() {
    }

    /** True while there is no view to load into or the data is already loaded. */
    protected boolean shouldSkipLoad() {
        return !viewReady || !needLoad;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        needLoad = true;
    }

    /** The main page received a new intent; subclasses pass it to their view model. */
    public void onNewIntent(Intent intent) {
    }

    /** The main page is going away: the tab's view model lets go of its requests and listeners. */
    public void unBindMainView() {
        if (getmViewModel() != null) {
            getmViewModel().unBind();
        }
    }
}
