package com.fenvatia.cyzxsj.main.frag.cygo.register.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.permission.helper.PermissionHelper;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.CommonRegisterBinding;

/**
 * Registration, step two: the form for the chosen service type. It closes with RESULT_OK once the
 * registration was submitted; the steps it opens report back through RegisterActivityView, the
 * picker screens through onActivityResult.
 */
public class CommonRegisterActivity extends BaseDriverActivity<CommonRegisterBinding, CommonRegisterPresenter>
        implements RegisterActivityView {

    static final String KEY_BIG_TYPE = "bigType";
    static final String KEY_SMALL_TYPE = "smallType";
    static final String KEY_TYPE_NAME = "typeName";

    /**
     * @param smallType the chosen sub-type, 0 for none
     * @param typeName  what the form's title shows
     */
    public static void start(Activity activity, int bigType, int smallType, String typeName, int requestCode) {
        Intent intent = new Intent(activity, CommonRegisterActivity.class);
        intent.putExtra(KEY_BIG_TYPE, bigType);
        intent.putExtra(KEY_SMALL_TYPE, smallType);
        intent.putExtra(KEY_TYPE_NAME, typeName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_register;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new CommonRegisterPresenter(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_register_title));
        getmViewModel().init();
    }

    @Override
    public void hideFragment(String tag) {
        getmViewModel().hideStep(tag);
    }

    @Override
    public void onDateConfirm(int dateType, long date) {
        getmViewModel().onDateConfirm(dateType, date);
    }

    @Override
    public void onPhotoUpload(int picType, String path, String msg) {
        getmViewModel().onPhotoUpload(picType, path, msg);
    }

    @Override
    public void onProvinceConfirm(String province) {
        getmViewModel().onProvinceConfirm(province);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getmViewModel().onPicked(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An open step closes first.
        if (!getmViewModel().hideTopStep()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The photo step asks for these through this activity (PermissionHelper), so it hears of
        // the answer only from here.
        if (requestCode == PermissionHelper.REQUEST_CAMERA || requestCode == PermissionHelper.REQUEST_STORAGE) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
