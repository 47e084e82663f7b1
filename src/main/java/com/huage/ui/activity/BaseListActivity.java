package com.huage.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.databinding.BaseListBinding;
import com.huage.ui.view.BaseListActivityView;
import com.huage.ui.view.ListDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

import java.util.List;

/**
 * A paged list screen (layout base_list): the subclass supplies the layout manager and adapter
 * and loads {@link #getPage()} in onRecyclerRefresh / onRecyclerLoadMore after calling super,
 * which set the page (0 on refresh, one more on load more).
 */
public abstract class BaseListActivity<VM extends BaseViewModel> extends BaseActivity<BaseListBinding, VM>
        implements BaseListActivityView {
    protected BaseRecyclerViewAdapter mAdapter;
    private ListDelegate listDelegate;

    public abstract RecyclerView.LayoutManager setRecyclerViewLayoutManager();

    public abstract BaseRecyclerViewAdapter setRecyclerViewAdapter();

    public abstract boolean setRecyclerRefreshEnable();

    public abstract boolean setRecyclerLoadMoreEnable();

    @Override
    protected int getLayoutId() {
        return R.layout.base_list;
    }

    @Override
    void onContentCreated() {
        mAdapter = setRecyclerViewAdapter();
        listDelegate = new ListDelegate(mBinding, setRecyclerViewLayoutManager(), mAdapter,
                setRecyclerRefreshEnable(), setRecyclerLoadMoreEnable(),
                this::onRecyclerRefresh, this::onRecyclerLoadMore, this);
    }

    public void onRecyclerRefresh() {
        setPage(0);
    }

    public void onRecyclerLoadMore() {
        setPage(getPage() + 1);
    }

    /** Retrying reloads the list from its first page. */
    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        onRecyclerRefresh();
    }

    @Override
    public int getPage() {
        return listDelegate.getPage();
    }

    @Override
    public void setPage(int page) {
        listDelegate.setPage(page);
    }

    @Override
    public void setRecyclerData(List list) {
        listDelegate.setData(list);
    }

    @Override
    public void addRecyclerData(List list) {
        listDelegate.addData(list);
    }
}
