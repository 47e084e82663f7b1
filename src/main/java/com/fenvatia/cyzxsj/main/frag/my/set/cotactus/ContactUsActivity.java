/*
 * Hosts the contact-us screen. It supplies the layout, builds a ContactUsViewModel from the
 * binding with itself as the view, sets the action bar title and then starts the model. Permission
 * results from the system and from the permission helper's callbacks are handed straight to the
 * view model, which owns all call-phone logic.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.cotactus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ContactUsBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

import java.util.List;

/**联系我们
 */
public class ContactUsActivity extends BaseDriverActivity implements ContactUsActivityView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createContactUsViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set before init so the bar is ready before the model starts its network
        // load.
        setActionBarBean(getResources().getString(R.string.contact_us));
        ((ContactUsViewModel) getmViewModel()).init();
    }

    /**
     * The cast assumes mBinding was inflated from activity_contact_us, whose generated binding
     * class is ContactUsBinding.
     */
    protected ContactUsViewModel createContactUsViewModel() {
        return new ContactUsViewModel((ContactUsBinding) mBinding, this);
    }

    public static void startContact(Activity activity){
        activity.startActivity(new Intent(activity,ContactUsActivity.class));
    }

    /**
     * Super runs first, then the raw arrays go to the view model, which passes them to
     * PermissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ContactUsViewModel) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Both callbacks only forward to the view model, keeping the permission decisions in one
     * place.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((ContactUsViewModel) getmViewModel()).handlePermissionsGranted(requestCode,perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((ContactUsViewModel) getmViewModel()).handlePermissionsDenied(requestCode,perms);
    }
}
