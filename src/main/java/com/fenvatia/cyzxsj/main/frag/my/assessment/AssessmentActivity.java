/*
 * Opens the monthly statistics screen. startAssess launches it with no extras, and the layout is
 * activity_asessment. On start the title is set first, then AssessmentViewModel.init wires the
 * month arrows and makes the first request, for this month.
 */
package com.fenvatia.cyzxsj.main.frag.my.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.StatisticsBinding;

/**
 * The driver's figures (orders, success rate, income, complaints, online time and distance) month
 * by month; the logic is in AssessmentViewModel.
 */
public class AssessmentActivity extends BaseDriverActivity<StatisticsBinding, AssessmentViewModel> implements AssessmentView {

    public static void startAssess(Activity activity) {
        activity.startActivity(new Intent(activity, AssessmentActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asessment;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new AssessmentViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_assessment_title));
        getmViewModel().init();
    }
}
