/*
 * Fills a list with twenty generated labels. init configures the recycler view and installs an
 * adapter, then loadTestData builds items numbered 0 to 19 and hands them to that adapter.
 */
package com.fenvatia.cyzxsj.order.zx.test;

import android.support.v7.widget.LinearLayoutManager;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.databinding.ActivityZxTestContentBinding;

import java.util.ArrayList;
import java.util.List;

public class ZXTestPresenter extends BaseViewModel<ActivityZxTestContentBinding, ZXTestActivityView> {
    private ZXTestAdapter adapter;

    public ZXTestPresenter(ActivityZxTestContentBinding dataBinding, ZXTestActivityView view) {
        super(dataBinding, view);
    }

    @Override
    protected void init() {
        initRecyclerView();
        loadTestData();
    }

    private void loadTestData() {
        // initRecyclerView has already created the adapter, so this branch runs only if
        // loadTestData is called without it first.
        if (adapter == null) {
            adapter = new ZXTestAdapter();
            mBinding.recyclerView.setAdapter(adapter);
        }
        List<String> data = new ArrayList<>();
        // Labels run from 测试0 to 测试19, and no network or stored source is read.
        for (int i = 0; i < 20; i++) {
            data.add("测试"+i);
        }
        adapter.setData(data);
    }

    private void initRecyclerView() {
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        // Replaces any adapter already set, so calling this after loadTestData would leave the
        // list showing an empty new adapter.
        adapter = new ZXTestAdapter();
        mBinding.recyclerView.setAdapter(adapter);
    }
}
