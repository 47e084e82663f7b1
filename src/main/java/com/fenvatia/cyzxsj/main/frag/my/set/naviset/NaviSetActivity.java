/*
 * Hosts the navigation settings screen. It supplies the layout, builds a NaviSetViewModel from the
 * binding with itself as the view, sets the title, then calls init. Unlike the contact screen, it
 * handles no permissions.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.naviset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityNaviSetBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public class NaviSetActivity extends BaseDriverActivity implements NaviSetActivityView{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi_set;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createNaviSetViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_navigation_setting));
        ((NaviSetViewModel) getmViewModel()).init();
    }

    /**
     * The cast assumes mBinding was inflated from activity_navi_set.
     */
    protected NaviSetViewModel createNaviSetViewModel() {
        return new NaviSetViewModel((ActivityNaviSetBinding) mBinding, this);
    }

    /**
     * Static entry point, so callers need not build the Intent themselves.
     */
    public static void startNavi(Activity activity){
        activity.startActivity(new Intent(activity,NaviSetActivity.class));
    }
}
