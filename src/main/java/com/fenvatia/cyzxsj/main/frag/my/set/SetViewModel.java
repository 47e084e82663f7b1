package com.fenvatia.cyzxsj.main.frag.my.set;

import android.app.Activity;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.databinding.ActivitySetBinding;
import com.fenvatia.cyzxsj.main.frag.my.set.advice.AdviceActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePhoneActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePwdActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.cotactus.ContactUsActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.naviset.NaviSetActivity;

/**
 * 设置: each row opens its screen; changing the phone or the password is started for a result.
 */
public class SetViewModel extends BaseViewModel<ActivitySetBinding, SetView> {

    static final int REQUEST_CHANGE_PHONE = 1103;
    static final int REQUEST_CHANGE_PWD = 1104;

    public SetViewModel(ActivitySetBinding binding, SetView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        Activity activity = getmView().getmActivity();
        getmBinding().stvNaviSet.setOnClickListener(v -> NaviSetActivity.startNavi(activity));
        getmBinding().stvChangePhone.setOnClickListener(v -> ChangePhoneActivity.startChangePhone(activity, REQUEST_CHANGE_PHONE));
        getmBinding().stvChangePwd.setOnClickListener(v -> ChangePwdActivity.startModity(activity, REQUEST_CHANGE_PWD));
        getmBinding().stvAdvice.setOnClickListener(v -> AdviceActivity.startAdvice(activity));
        getmBinding().stvContactUs.setOnClickListener(v -> ContactUsActivity.startContact(activity));
    }
}
