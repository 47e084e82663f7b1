/*
 * Opens the help centre. start launches it without extras, and the layout is activity_help. On
 * start the title is set first, then HelpViewModel.init wires the self-check row and requests the
 * topic list.
 */
package com.fenvatia.cyzxsj.main.frag.my.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityHelpBinding;

/**
 * 帮助中心: the order-taking self check and the help topics; the logic is in HelpViewModel.
 */
public class HelpActivity extends BaseDriverActivity<ActivityHelpBinding, HelpViewModel> implements HelpView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new HelpViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.my_help_title));
        getmViewModel().init();
    }
}
