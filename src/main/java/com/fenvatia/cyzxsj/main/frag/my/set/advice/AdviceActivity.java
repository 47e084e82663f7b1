/*
 * Hosts the feedback screen: it titles the action bar, builds an AdviceViewModel over its own
 * binding and calls the model's init once the activity starts. The model then wires the input
 * field and the submit command.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.advice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.AdviceBinding;

public class AdviceActivity extends BaseDriverActivity<AdviceBinding,AdviceViewModel>implements AdviceView {


    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_feedback));
        getmViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }


    protected AdviceViewModel createViewModel() {
        return new AdviceViewModel(mBinding, this);
    }

    /**
     * Opens the screen with a plain start, so the caller gets no result back.
     */
    public static void startAdvice(Activity from){
        Intent intent=new Intent(from,AdviceActivity.class);
        from.startActivity(intent);
    }


}
