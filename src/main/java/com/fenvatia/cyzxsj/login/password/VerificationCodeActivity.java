/*
 * Hosts the SMS verification step for the phone in the "phone" extra, with VerifyCodeViewModel
 * doing the work. Callers start it for result with their own request code; PwdActivity uses 1100.
 * When the password page it opens under REQUEST_SET_PWD succeeds, it passes that page's result
 * intent unchanged to its caller and closes.
 */
package com.fenvatia.cyzxsj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityVerifyCodeBinding;

/**
 * 短信验证码页: sends the code, checks it, then opens {@link SetPwdActivity}; its RESULT_OK
 * (extras "password", "phone") is handed back to the caller.
 */
public class VerificationCodeActivity extends BaseDriverActivity<ActivityVerifyCodeBinding, VerifyCodeViewModel>
        implements VerifyCodeView {

    public static void StartVerificationCodeActivity(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new VerifyCodeViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s1_verify_code_title));
        getmViewModel().init();
        mBinding.setViewModel(getmViewModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the password page, keeps this screen open and
        // returns nothing to the caller yet.
        if (requestCode == SetPwdActivity.REQUEST_SET_PWD && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
