/*
 * Hosts the change-phone screen: it titles the action bar, runs the view model's init, then binds
 * the model to the layout so its commands can be reached. The screen is opened for a result, and
 * after a successful change the model sets RESULT_OK before finishing.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ChangePhoneBinding;

public class ChangePhoneActivity extends BaseDriverActivity<ChangePhoneBinding,ChangePhoneViewModel> implements ChangePhoneView {


    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.change_phone));
        getmViewModel().init();
        mBinding.setViewModel(getmViewModel());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }


    protected ChangePhoneViewModel createViewModel() {
        return new ChangePhoneViewModel(mBinding, this);
    }

    /**
     * The caller receives RESULT_OK under this requestCode after a successful change.
     */
    public static void startChangePhone(Activity from,int requestCode){

        LogUtil.a("修改账号");
        Intent intent = new Intent(from, ChangePhoneActivity.class);
        from.startActivityForResult(intent,requestCode);
    }


}
