package com.fenvatia.cyzxsj.main.frag.cygo.register.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityRegisterCarBinding;

/**
 * The registration's car picker, in one of two modes: brand then model (MODE_BRAND), or colour
 * (MODE_COLOR). 确定 closes it with RESULT_OK and the choice: KEY_BRAND, KEY_MODEL and KEY_NAME
 * ("brand model"), or KEY_COLOR.
 */
public class RegisterCarActivity extends BaseDriverActivity<ActivityRegisterCarBinding, RegisterCarViewModel> {

    public static final int MODE_BRAND = 1;
    public static final int MODE_COLOR = 2;
    public static final String KEY_BRAND = "carBrand";
    public static final String KEY_MODEL = "carModel";
    public static final String KEY_NAME = "carName";
    public static final String KEY_COLOR = "carColor";
    static final String KEY_MODE = "mode";

    public static void start(Activity activity, int mode, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RegisterCarActivity.class).putExtra(KEY_MODE, mode), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_car;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new RegisterCarViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_car_title));
        getmViewModel().init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        getmViewModel().load();
    }

    @Override
    public void onBackPressed() {
        // The model list closes first, back to the brands.
        if (!getmViewModel().closeModels()) {
            super.onBackPressed();
        }
    }

    void finishWith(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }
}
