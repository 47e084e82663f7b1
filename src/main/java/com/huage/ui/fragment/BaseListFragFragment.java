/*
 * Wires the base_list binding to a ListDelegate as soon as BaseFragment binds the content and
 * before the view model is made, so subclasses and the view model can use mAdapter and the page
 * calls. Page state and the loading flag live in the delegate. The refresh and load-more hooks
 * only set the page, and subclasses load that page after calling super.
 */
package com.huage.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.databinding.BaseListBinding;
import com.huage.ui.view.BaseListFragmentView;
import com.huage.ui.view.ListDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

import java.util.List;

/**
 * A paged list fragment (layout base_list), as BaseListActivity for screens: the subclass supplies
 * the layout manager and adapter and loads {@link #getPage()} in onRecyclerRefresh /
 * onRecyclerLoadMore after calling super.
 */
public abstract class BaseListFragFragment<VM extends BaseViewModel> extends BaseFragment<BaseListBinding, VM>
        implements BaseListFragmentView {
    protected BaseRecyclerViewAdapter mAdapter;
    private ListDelegate listDelegate;

    public abstract RecyclerView.LayoutManager setRecyclerViewLayoutManager();

    public abstract BaseRecyclerViewAdapter setRecyclerViewAdapter();

    public abstract boolean setRecyclerRefreshEnable();

    public abstract boolean setRecyclerLoadMoreEnable();

    @Override
    public int setContentResId() {
        return R.layout.base_list;
    }

    @Override
    void onContentCreated() {
        // Made first because the delegate takes this same adapter instance.
        mAdapter = setRecyclerViewAdapter();
        listDelegate = new ListDelegate(mBinding, setRecyclerViewLayoutManager(), mAdapter,
                setRecyclerRefreshEnable(), setRecyclerLoadMoreEnable(),
                this::onRecyclerRefresh, this::onRecyclerLoadMore, this);
    }

    public void onRecyclerRefresh() {
        setPage(0);
    }

    public void onRecyclerLoadMore() {
        // The delegate blocks further load-more until setRecyclerData or addRecyclerData is
        // called, so call one even when the load fails; for example, page 2 becomes 3.
        setPage(getPage() + 1);
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // Shows the loading state, then reloads from page 0.
        onRecyclerRefresh();
    }

    public int getPage() {
        return listDelegate.getPage();
    }

    public void setPage(int page) {
        listDelegate.setPage(page);
    }

    public void setRecyclerData(List list) {
        listDelegate.setData(list);
    }

    public void addRecyclerData(List list) {
        listDelegate.addData(list);
    }
}
