// Replacement of the XRecyclerView library (not served): the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows, around the adapter's items, a pull-to-refresh header, the added
 * header views and a load-more footer. Pulling down past the threshold at the top calls
 * {@link LoadingListener#onRefresh()}; coming to rest on the last row calls
 * {@link LoadingListener#onLoadMore()}. The caller ends either with refreshComplete(),
 * loadMoreComplete(), setNoMore() or reset().
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final ImageView arrow;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    private final int threshold;
    private final int footerHeight;

    private WrapAdapter wrapAdapter;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float dp = context.getResources().getDisplayMetrics().density;
        threshold = (int) (60 * dp);

        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrow = new ImageView(context);
        refreshProgress = new ProgressBar(context);
        refreshProgress.setVisibility(GONE);
        refreshText = new TextView(context);
        refreshText.setPadding((int) (8 * dp), 0, 0, 0);
        refreshHeader.addView(arrow);
        refreshHeader.addView(refreshProgress, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        refreshHeader.addView(refreshText);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerHeight = (int) (48 * dp);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerProgress = new ProgressBar(context);
        footerText = new TextView(context);
        footerText.setPadding((int) (8 * dp), 0, 0, 0);
        footer.addView(footerProgress, new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp)));
        footer.addView(footerText);
        updateFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        notifyStructureChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        notifyStructureChanged();
    }

    /** The indicator styles of the real widget are animations; this one always shows a plain ProgressBar. */
    public void setRefreshProgressStyle(int style) {
    }

    /** As {@link #setRefreshProgressStyle(int)}: the footer always shows a plain ProgressBar. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyStructureChanged();
    }

    /** Ends a refresh (and a load that was pending with it): the header closes. */
    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /** With true, the footer says there is no more and load-more is not offered until reset or false. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    /** Back to the idle state: no refresh, no load, more may come. */
    public void reset() {
        noMore = false;
        refreshComplete();
    }

    /** Notifies the removal of row position of the adapter's data (after the caller removed it from listData). */
    public <T> void notifyItemRemoved(List<T> listData, int position) {
        if (wrapAdapter == null) return;
        int first = wrapAdapter.offset() + position;
        wrapAdapter.notifyItemRemoved(first);
        wrapAdapter.notifyItemRangeChanged(first, listData.size() - position);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private void notifyStructureChanged() {
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    private void updateFooter() {
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerText.setText(noMore ? "没有更多了" : loadingMore ? "正在加载..." : "");
        // A row of height 0 while idle: RecyclerView still lays out a GONE row.
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        lp.height = loadingMore || noMore ? footerHeight : 0;
        footer.setLayoutParams(lp);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
        boolean release = height >= threshold;
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
        arrow.setRotation(release ? 180 : 0);
        refreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
        refreshText.setText(refreshing ? "正在刷新..." : release ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || refreshing || listener == null) {
            return super.onTouchEvent(e);
        }
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = refreshHeader.getLayoutParams().height;
                // On top while the refresh header is laid out (a row of height 0 does not count for canScrollVertically).
                if (refreshHeader.getParent() != null && (dy > 0 || height > 0)) {
                    setHeaderHeight(height + (int) (dy / 2));
                    if (refreshHeader.getLayoutParams().height > 0) return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (refreshHeader.getLayoutParams().height >= threshold) {
                    refreshing = true;
                    noMore = false;
                    updateFooter();
                    setHeaderHeight(threshold);
                    listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled
                || refreshing || loadingMore || noMore || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only a LinearLayoutManager can start a load here, and GridLayoutManager counts because
        // it is a subclass of it. The library also finds the last visible row of a
        // StaggeredGridLayoutManager, but with that layout manager this stub never calls
        // onLoadMore.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (wrapAdapter.inner.getItemCount() > 0 && last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    /** Refresh header, header views, the adapter's items, load-more footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        /**
         * No span size lookup is set here. In a GridLayoutManager the refresh header, the header
         * views and the footer therefore each take one column, whereas the library stretches them
         * across the full row of a grid, and of a staggered grid too.
         */
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int offset() {
            return (pullRefreshEnabled ? 1 : 0) + headers.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) return TYPE_REFRESH;
            int header = position - (pullRefreshEnabled ? 1 : 0);
            if (header < headers.size()) return TYPE_HEADER_BASE + header;
            int item = position - offset();
            return item < inner.getItemCount() ? inner.getItemViewType(item) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int item = position - offset();
            return item >= 0 && item < inner.getItemCount() ? inner.getItemId(item) : NO_ID;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) view = refreshHeader;
            else if (viewType == TYPE_FOOTER) view = footer;
            else if (viewType >= TYPE_HEADER_BASE) view = headers.get(viewType - TYPE_HEADER_BASE);
            else return inner.onCreateViewHolder(parent, viewType);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (!(view.getLayoutParams() instanceof LayoutParams)) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int item = position - offset();
            if (item >= 0 && item < inner.getItemCount()) inner.onBindViewHolder(holder, item);
        }
    }
}
