/*
 * Hosts the change-password screen: it titles the action bar, initialises the view model and binds
 * it to the layout as changePwdModel. The screen is started for a result, and the model sets
 * RESULT_OK and finishes after a successful change.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ChangePwdBinding;

public class ChangePwdActivity extends BaseDriverActivity<ChangePwdBinding,ChangePwdViewModel> implements ChangePwdView {

    @Override
    public void onActivityStart(Bundle savedInstanceState) {

        setActionBarBean(getResources().getString(R.string.tv_change_pwd));
        getmViewModel().init();
        mBinding.setChangePwdModel(getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modity_pwd;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    protected ChangePwdViewModel createViewModel() {
        return new ChangePwdViewModel(mBinding, this);
    }


    /**
     * The caller gets RESULT_OK under this requestCode once the password change succeeds.
     */
    public static void startModity(Activity from,int requestCode){
        Intent intent=new Intent(from,ChangePwdActivity.class);
        from.startActivityForResult(intent,requestCode);
    }
}
