/*
 * Loads trips page by page from getMyTrip and shows them in a sectioned pull-to-refresh list.
 * pageIndex is the shared state: pull-to-refresh and broadcast refreshes set it to 0, load-more
 * raises it by one, and showOrders lowers it again when a page comes back empty or fails, so each
 * request in loadOrders carries the page to fetch. On page 0 the results replace the adapter's
 * data; later pages are appended. init must run first to build the list and register for refresh
 * messages, and unBind removes that registration.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.preference.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.FragmentMainOrderBinding;
import com.fenvatia.cyzxsj.main.frag.order.adapter.OrderAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;

import java.util.List;

public class MainOrderViewModel
        extends BaseViewModel<FragmentMainOrderBinding, MainOrderView> {

    //当前在第几页. 从0开始.
    private int pageIndex;

    /**
     * Created in initRecyclerView; getAdapter builds one only while this is still null, so both
     * refer to one instance.
     */
    private OrderAdapter adapter;

    public MainOrderViewModel(FragmentMainOrderBinding binding, MainOrderView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The list and adapter must exist before any load, because showOrders and the click
        // handler read the adapter.
        initRecyclerView();

        // reload the list whenever a message with token 1211 is sent
        Messenger.getDefault().register(getmView().getmFragment(),
                1211,()->{
            onMessageRefresh();
                });
    }

    /**
     * A broadcast refresh goes back to page 0, then takes the error-refresh path, which resets the
     * content view and reloads that page.
     */
    private void onMessageRefresh() {
        pageIndex = 0;
        errorRefresh(getmBinding().xrvOrders);
    }

    private void initRecyclerView() {

        getmBinding().xrvOrders.setPullRefreshEnabled(setRecyclerRefreshEnable());
        getmBinding().xrvOrders.setLoadingMoreEnabled(isLoadMoreEnabled());
        getmBinding().xrvOrders.setRefreshProgressStyle(22);
        getmBinding().xrvOrders.setLoadingMoreProgressStyle(7);
        getmBinding().xrvOrders.setArrowImageView(R.drawable.ic_xr_arrow_down);
        // Runs only with load-more off; isLoadMoreEnabled returns true, so these settings are not
        // applied.
        if (!isLoadMoreEnabled()) {
            getmBinding().xrvOrders.setNestedScrollingEnabled(false);
            getmBinding().xrvOrders.setHasFixedSize(false);
            getmBinding().xrvOrders.setItemAnimator(new DefaultItemAnimator());
        }
        getmBinding().xrvOrders.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));

        // The adapter starts with no sections; data arrives through setData or addData in
        // showOrders.
        getmBinding().xrvOrders.setAdapter(adapter = new OrderAdapter(getmView().getmActivity(), null));

        getmBinding().xrvOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, whose result replaces the list.
                pageIndex = 0;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if that page comes back empty or fails, showOrders
                // steps it back, e.g. 2 becomes 3 and returns to 2.
                pageIndex++;
                loadOrders();
            }
        });


        adapter.setChildOnItemClickListener(new OrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(int sectionPosition, int childPosition, int status) {

                // The positions were captured when the row was bound, so if the data changed since
                // then the lookup can miss, and a tip is shown instead of a crash.
                try {
                    LogUtil.d("所选择的item位置 sectionPosition : " + sectionPosition
                            + "childPosition : " + childPosition);
                    OrderDetailsActivity.startOrderDetails(getmView().getmActivity(),
                            String.valueOf(adapter.getData().get(sectionPosition).getOrderItemBeans().get(childPosition).getId()));

                } catch (IndexOutOfBoundsException e) {
                    getmView().showTip("未获取到数据");
                }


            }
        });
    }


    @Override
    public void onNewIntent(Intent intent) {

        // Unlike a pull, this keeps pageIndex, so it fetches the page that was last requested.
        getmView().showContent(0);
        loadOrders();
    }

    /**
     * Also keeps pageIndex; onMessageRefresh zeroes it before calling this.
     */
    public void errorRefresh(View v) {

        getmView().showContent(0);
        loadOrders();
    }

    void reload() {

        getmView().showContent(0);
        loadOrders();
    }

    private void loadOrders() {

        // Each call asks for the page in pageIndex with the service type stored in preferences;
        // both success and error end in showOrders.
        add(ApiServices
                        .OrderApi.getInstance()
                        .getMyTrip(pageIndex, PreferenceUtils.getInstance().getInt("KEY_SERVICE_TYPE")),
                new ResultSubscriber<Result<List<OrderBean>>, BaseView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<OrderBean>> response) {
                        LogUtil.d("myTrip:" + response.toString());
                        // A success with null data is shown as an empty page.
                        showOrders(response.getData());
                    }

                    @Override
                    protected void onError(int code, String message, String detail) {
                        // A failure takes the same path as an empty page, so the load-more step is
                        // undone and the empty or no-more state is shown.
                        super.onError(code, message, detail);
                        showOrders(null);
                    }
                });
    }

    /**
     * Builds an adapter if initRecyclerView has not yet run, so it never returns null.
     */
    private OrderAdapter getAdapter() {
        if (adapter == null) {
            adapter = new OrderAdapter(getmView().getmActivity(), null);
        }

        return adapter;
    }

    private void showOrders(List<OrderBean> datas) {
        // Ends the pull or load-more indicator before any branch, so it stops in every outcome.
        getmBinding().xrvOrders.refreshComplete();
        if (getAdapter() == null) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            // Undoes the onLoadMore increment so the next scroll asks for the same page again.
            // Page 0 is never stepped back.
            if (pageIndex >= 1) {
                pageIndex--;
            }
            // Example: load-more to page 3 returns nothing while rows are already shown, so
            // pageIndex goes back to 2, the content stays visible and the list is marked as having
            // no more.
            if (getAdapter().getItemCount() > 0) {
                if (isLoadMoreEnabled()) {
                    // 显示有数据, 以免再次加载
                    getmView().showContent(1);
                } else {
                    // 显示空视图
                    getmView().showContent(3);
                }
                getmBinding().xrvOrders.setNoMore(true);
            } else {
                // 显示空视图
                getmView().showContent(3);
            }

        } else {
            // Clears the no-more state left by an earlier empty page, so load-more works again
            // once data returns.
            getmBinding().xrvOrders.reset();
            // Page 0 replaces the rows; any later page appends, e.g. page 1 adds its sections
            // after those of page 0.
            if (pageIndex < 1) {
                getAdapter().setData(datas);
            } else {
                getAdapter().addData(datas);
            }
            getmView().showContent(1);
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // Pairs with the registration in init, which used the fragment as the receiver.
        Messenger.getDefault().unregister(getmView().getmFragment());
    }

    /**
     * Fixed to true, so pull-to-refresh and load-more are both on.
     */
    private boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean setRecyclerRefreshEnable() {
        return true;
    }


}
