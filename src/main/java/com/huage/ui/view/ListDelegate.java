package com.huage.ui.view;

import android.support.v7.widget.RecyclerView;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.databinding.BaseListBinding;

import java.util.List;

/**
 * The paged list of the list bases (layout base_list): pull to refresh, loading the next page at
 * the end of the list, and the current page (0 first).
 */
public class ListDelegate {
    private final BaseListBinding binding;
    private final BaseRecyclerViewAdapter adapter;
    private final BaseView view;
    private int page;
    private boolean loadingMore;

    public ListDelegate(BaseListBinding binding, RecyclerView.LayoutManager layoutManager,
                        BaseRecyclerViewAdapter adapter, boolean refreshEnable, boolean loadMoreEnable,
                        Runnable onRefresh, Runnable onLoadMore, BaseView view) {
        this.binding = binding;
        this.adapter = adapter;
        this.view = view;
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnabled(refreshEnable);
        binding.refreshLayout.setOnRefreshListener(onRefresh::run);
        if (loadMoreEnable) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !loadingMore && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        onLoadMore.run();
                    }
                }
            });
        }
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** Replaces the list and shows it, or the empty state; null only ends the running load. */
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        endLoading();
        if (list != null) {
            adapter.setData(list);
            view.showContent(list.isEmpty() ? 3 : 1);
        }
    }

    /** Appends a page to the list. */
    @SuppressWarnings("unchecked")
    public void addData(List list) {
        endLoading();
        if (list != null && !list.isEmpty()) {
            int start = adapter.getItemCount();
            adapter.getData().addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
        }
        view.showContent(1);
    }

    private void endLoading() {
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
    }
}
