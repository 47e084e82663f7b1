/*
 * Lists system messages on top of BaseDriverListMoreActivity. It supplies a vertical
 * LinearLayoutManager and a SystemAdapter, enables pull-to-refresh and load-more, and uses
 * layout_defalut for both header and footer. Refresh and load-more each call super, then ask
 * SystemViewModel to fetch getPage(). The page number is therefore read only after the base class
 * has handled the gesture. The view model holds no page of its own and reads and writes it through
 * this activity.
 */
package com.fenvatia.cyzxsj.main.frag.my.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.databinding.BaseListBinding;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverListMoreActivity;
import com.fenvatia.cyzxsj.main.frag.my.system.adapter.SystemAdapter;

import java.util.List;

/**系统消息
 */
public class SystemActivity extends BaseDriverListMoreActivity implements SystemActivityView{

    @Override
    protected BaseViewModel initViewModel() {
        return createSystemViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_my_sys));
        ((SystemViewModel) getmViewModel()).init();
    }


    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new SystemAdapter();
    }

    protected SystemViewModel createSystemViewModel() {
        // The cast assumes the base list activity inflates a BaseListBinding.
        return new SystemViewModel((BaseListBinding) mBinding, this);
    }


    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }


    @Override
    public void onRecyclerRefresh() {
        // getPage() is read after super returns, so any paging the base class does on refresh
        // applies first.
        super.onRecyclerRefresh();
        ((SystemViewModel) getmViewModel()).loadMessages(getPage());
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }


    @Override
    public int setHeaderResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public void onRecyclerLoadMore() {
        // The same order applies here: super first, then the page is read.
        super.onRecyclerLoadMore();
        ((SystemViewModel) getmViewModel()).loadMessages(getPage());
    }

    /**
     * The list needs no permissions, so both callbacks are empty.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * The cast holds because setRecyclerViewAdapter always returns a SystemAdapter.
     */
    @Override
    public SystemAdapter getAdapter() {
        return (SystemAdapter) mAdapter;
    }

    public static void startSys(Activity activity){
        activity.startActivity(new Intent(activity,SystemActivity.class));
    }

}
