/*
 * Launches and hosts the listen-mode screen. start opens it, and the base activity gets
 * activity_mode_zx and a ZXModeViewModel built on this view. onActivityStart sets the title and
 * runs the view model's init, which loads, edits and saves the mode.
 */
package com.fenvatia.cyzxsj.main.mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityModeZxBinding;

/**
 * 专线模式 / 听单模式: which orders the driver listens for (real-time, or booked ones in a time window).
 */
public class ZXModeActivity extends BaseDriverActivity<ActivityModeZxBinding, ZXModeViewModel> implements ZXModeView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ZXModeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_zx;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ZXModeViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s1_listen_model_title));
        // The view model calls finish on this activity after a successful save, so nothing here
        // waits for a result.
        getmViewModel().init();
    }
}
