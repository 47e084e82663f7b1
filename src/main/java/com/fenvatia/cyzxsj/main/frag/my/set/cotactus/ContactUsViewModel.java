/*
 * Loads the contact phone number from the server, shows it, and places a call when the bound
 * callCommand fires. init must run first: it attaches this model to the binding and starts the
 * fetch. A tap first checks the CALL_PHONE permission. If that is missing, it requests the
 * permission with code 1118 and returns. Because the granted handler is empty, the user has to tap
 * again after granting. A denial with code 1118 leads to a never-ask-again check, given a listener
 * that finishes the activity.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.cotactus;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.permission.PermissionHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.utils.Navigator;
import com.fenvatia.cyzxsj.databinding.ContactUsBinding;
import com.fenvatia.cyzxsj.main.frag.my.bean.ContactUsBean;

import java.util.List;

public class ContactUsViewModel extends BaseViewModel<ContactUsBinding,ContactUsActivityView> {
    public ContactUsViewModel(ContactUsBinding mBinding, ContactUsActivityView mView) {
        super(mBinding, mView);
    }

    /**
     * Runs callPhone each time the layout fires this command.
     */
    public ReplyCommand callCommand = new ReplyCommand(this::callPhone);
    /**
     * Holds the last non-empty number from the server; it is null until a load succeeds.
     */
    private String phone;

    @Override
    protected void init() {
        // The model is attached to the binding before loading, so the layout's command bindings
        // resolve to this instance.
        getmBinding().setContactVM(this);
        loadPhone();
    }

    public void loadPhone() {
        add(ApiServices.OrderApi.getInstance().getConcat(),
                new ResultSubscriber<Result<ContactUsBean>, ContactUsActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<ContactUsBean> cu) {
                        LogUtil.d(cu.toString());
                        // A missing body or an empty phone leaves both the field and the shown
                        // text unchanged.
                        if (cu.getData() != null && !TextUtils.isEmpty(cu.getData().getPhone())){
                            phone = cu.getData().getPhone();
                            ContactUsViewModel.this.getmBinding().tvPhone.setText(phone);
                        }
                    }
                }, true);
    }

    private void callPhone() {
        // The permission is checked on every tap, so a permission revoked later is asked for
        // again.
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
            return;
        }
        Navigator.toCallPhoneActivity(getmView().getmActivity(),phone);
    }

    private void requestCallPermission() {
        // Request code 1118 must match the check in handlePermissionsDenied, or denials are
        // ignored.
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok,
                R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE}
        );
    }


    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * Nothing happens here, so granting does not place the call by itself.
     */
    void  handlePermissionsGranted(int requestCode, List<String> perms){

    }

    void  handlePermissionsDenied(int requestCode,List<String> perms){
        // Denials for any other request code are ignored.
        if (requestCode == 1118) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> finishActivity(dialog,which),perms);
        }
    }


    /**
     * The dialog and the button index are ignored; the whole contact screen closes.
     */
    private void finishActivity(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }
}
