/*
 * Hosts the settings screen. startSet launches it, and onActivityStart titles it and hands the
 * rows to SetViewModel.init. The view model starts the change-phone and change-password screens
 * for a result with its REQUEST_ codes, so their results come back here, where a RESULT_OK for
 * either code calls MyViewModel.logout.
 */
package com.fenvatia.cyzxsj.main.frag.my.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivitySetBinding;
import com.fenvatia.cyzxsj.main.frag.my.MyViewModel;

/**
 * 设置 hub, opened from the 我的 tab. After the phone or the password was changed the driver logs in
 * again with the new one.
 */
public class SetActivity extends BaseDriverActivity<ActivitySetBinding, SetViewModel> implements SetView {

    public static void startSet(Activity activity) {
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new SetViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s1_settings_title));
        getmViewModel().init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity still receives every result; any other request
        // code, or a result other than RESULT_OK, does nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == SetViewModel.REQUEST_CHANGE_PHONE
                || requestCode == SetViewModel.REQUEST_CHANGE_PWD)) {
            MyViewModel.logout(this);
        }
    }
}
