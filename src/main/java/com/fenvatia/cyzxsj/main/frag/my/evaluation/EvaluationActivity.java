/*
 * Opens the ratings screen. start launches it without extras, and the layout is
 * activity_evaluation. On start the title is set first, then EvaluationViewModel.init sets up both
 * lists and requests the ratings once; nothing reloads them while the screen stays open.
 */
package com.fenvatia.cyzxsj.main.frag.my.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityEvaluationBinding;

/**
 * 我的评价: the driver's average score, stars, labels and the latest reviews; the logic is in EvaluationViewModel.
 */
public class EvaluationActivity extends BaseDriverActivity<ActivityEvaluationBinding, EvaluationViewModel> implements EvaluationView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EvaluationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new EvaluationViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.my_evaluation_title));
        getmViewModel().init();
    }
}
