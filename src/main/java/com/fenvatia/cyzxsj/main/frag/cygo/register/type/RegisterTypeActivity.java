/*
 * Shows the service types to register for, with RegisterTypeViewModel loading them, and relays the
 * end of a registration. When the form it opened under REQUEST_REGISTER finishes with RESULT_OK,
 * this screen also sets RESULT_OK and closes, so its own caller hears of the submission.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityChooseDriverTypeBinding;

/**
 * Registration, step one: the service type (and sub-type) to register for. It closes with
 * RESULT_OK once the registration form it opened (request 1110) was submitted.
 */
public class RegisterTypeActivity extends BaseDriverActivity<ActivityChooseDriverTypeBinding, RegisterTypeViewModel>
        implements RegisterTypeView {

    /**
     * The request code under which the registration form is expected to be opened.
     * onActivityResult reacts to this code only.
     */
    static final int REQUEST_REGISTER = 1110;

    public static void start(Activity activity) {
        // Started this way, the caller gets no answer back.
        activity.startActivity(new Intent(activity, RegisterTypeActivity.class));
    }

    /** For a caller that waits for the submitted registration (RESULT_OK). */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RegisterTypeActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_driver_type;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new RegisterTypeViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_register_type_title));
        getmViewModel().init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // A retry from the error page reloads the type list.
        getmViewModel().loadTypes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the form or tapping its title returns no RESULT_OK, so this list stays
        // open for another choice.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            // RESULT_OK is passed on with no data, since the form itself sets none.
            setResult(RESULT_OK);
            finish();
        }
    }
}
