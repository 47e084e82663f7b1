/*
 * Shows the registration screen and reports back to the screen that opened it. On start it sets
 * the title from a string resource and calls the view model's init. When a screen started from
 * here with REQUEST_REGISTER returns RESULT_OK, this screen returns RESULT_OK to its own caller
 * and closes.
 */
package com.fenvatia.cyzxsj.main.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityRegistrationDisplayBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public class RegistrationDisplayActivity extends BaseDriverActivity<ActivityRegistrationDisplayBinding,RegistrationDisplayViewModel> implements RegistrationDisplayView{
    /**
     * Uses startActivityForResult, so the caller gets requestCode back in its own
     * onActivityResult.
     */
    public static void startDisplay(Activity context, int requestCode) {
        Intent intent = new Intent(context,RegistrationDisplayActivity.class);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_display;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }



    /**
     * Protected so a subclass can return a different view model, which receives the binding and
     * this activity as its view.
     */
    protected RegistrationDisplayViewModel createViewModel(){
        return new RegistrationDisplayViewModel(mBinding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.dj_join));
        getmViewModel().init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any other request code or result, such as a cancel, leaves this screen open.
        if (resultCode==RESULT_OK&&requestCode==RegistrationDisplayViewModel.REQUEST_REGISTER){
            setResult(RESULT_OK);
            finish();
        }
    }
}
