/*
 * Opens the order-taking self check. start launches it without extras, and the layout is
 * activity_order_detection. On start the title is set first, then DetectionViewModel.init binds
 * itself and the result bean and shows the pre-check panel. The checks themselves run only when
 * the button is pressed.
 */
package com.fenvatia.cyzxsj.main.frag.my.help.detection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityOrderDetectionBinding;

/**
 * Order-taking self check (收不到订单): network, server, location and listening state; the logic
 * is in DetectionViewModel.
 */
public class DetectionActivity extends BaseDriverActivity<ActivityOrderDetectionBinding, DetectionViewModel>
        implements DetectionView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DetectionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detection;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new DetectionViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_detection_title));
        getmViewModel().init();
    }
}
