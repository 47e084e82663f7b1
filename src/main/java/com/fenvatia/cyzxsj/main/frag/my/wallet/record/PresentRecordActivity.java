/*
 * Paged list of withdrawal records built on the shared list activity base. It supplies the layout
 * manager, the adapter and layout_defalut for both header and footer, and it enables refresh and
 * load more. Both gestures are forwarded to PresentRecordViewModel with the current page, and the
 * view model fills the list through the base view methods.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record;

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
import com.fenvatia.cyzxsj.main.frag.my.wallet.adapter.PresentRecordAdapter;

import java.util.List;

public class PresentRecordActivity extends BaseDriverListMoreActivity implements PresentRecordActivityView {

    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.tv__present_record));
        ((PresentRecordViewModel) getmViewModel()).init();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new PresentRecordAdapter();
    }

    @Override
    public PresentRecordAdapter getAdapter() {
        // Casts the base class's mAdapter, which should be the PresentRecordAdapter made in
        // setRecyclerViewAdapter; the view model uses it to attach row clicks.
        return (PresentRecordAdapter) mAdapter;
    }

    protected PresentRecordViewModel newViewModel() {
        return new PresentRecordViewModel((BaseListBinding) mBinding, this);
    }

    @Override
    public int setHeaderResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public void onRecyclerLoadMore() {
        // super runs before getPage() is read, so any page change the base class makes for this
        // gesture is already in place when the request goes out.
        super.onRecyclerLoadMore();
        ((PresentRecordViewModel) getmViewModel()).loadRecords(getPage());
    }

    @Override
    public void onRecyclerRefresh() {
        // Same order as load more: the base class handles the refresh first, then the current page
        // is requested.
        super.onRecyclerRefresh();
        ((PresentRecordViewModel) getmViewModel()).loadRecords(getPage());
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    public static void startRecord(Activity activity) {
        Intent intent = new Intent(activity, PresentRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Required through FcPermissionsCallbacks; this screen takes no action on permission results.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
