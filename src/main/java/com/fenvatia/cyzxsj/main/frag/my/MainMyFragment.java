/*
 * Hosts the 我的 tab. The layout is bound to a MyViewModel that is initialised once on start. The
 * profile request runs when the tab becomes visible, unless shouldSkipLoad stops it, and clearing
 * needLoad afterwards records that the profile has been requested.
 */
package com.fenvatia.cyzxsj.main.frag.my;

import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragmentMainMyBinding;
import com.fenvatia.cyzxsj.main.frag.base.BaseMainFragment;

/**
 * 我的 tab: the driver's profile and the menu. The profile loads when the tab is first shown.
 */
public class MainMyFragment extends BaseMainFragment<FragmentMainMyBinding, MyViewModel> implements MyView {

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_my;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new MyViewModel(mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // init runs before the binding gets the view model, so the saved name it writes is already
        // in place.
        getmViewModel().init();
        mBinding.setViewModel(getmViewModel());
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (shouldSkipLoad()) {
            return;
        }
        getmViewModel().loadDriverInfo();
        needLoad = false;
    }
}
