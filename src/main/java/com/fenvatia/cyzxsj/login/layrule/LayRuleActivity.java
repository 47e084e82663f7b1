package com.fenvatia.cyzxsj.login.layrule;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * The user agreement the login screen links to ("登录即表示同意《用户协议》"). The text is the app's
 * own (string lay_rule_content), so it reads without a network.
 */
public class LayRuleActivity extends BaseDriverActivity<ViewDataBinding, BaseViewModel> {

    public static void startLayRule(Activity activity) {
        activity.startActivity(new Intent(activity, LayRuleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lay_rule;
    }

    /** The page needs no view model. */
    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.lay_rule_title);
    }
}
