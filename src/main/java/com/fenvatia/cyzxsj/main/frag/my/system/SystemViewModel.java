/*
 * Fetches pages of system messages into the activity's list and handles taps on rows. init loads
 * the view's current page. If the adapter exists, it also attaches a click listener that marks the
 * message read and opens its url in WebViewActivity. A successful mark-read sets the page to 0 and
 * reloads, replacing the list from the first page. All paging state lives in the view through
 * getPage and setPage.
 */
package com.fenvatia.cyzxsj.main.frag.my.system;

import android.text.TextUtils;
import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.OnItemClickListener;
import com.huage.ui.databinding.BaseListBinding;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.frag.my.system.bean.SystemBean;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import java.util.List;

public class SystemViewModel extends BaseViewModel<BaseListBinding, SystemActivityView> {
    public SystemViewModel(BaseListBinding mBinding, SystemActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // When getAdapter() returns null, the list still loads but rows get no click handling.
        loadMessages(getmView().getPage());
        if(getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<SystemBean>() {
                @Override
                public void onClick(View view, int position, SystemBean bean) {
                    // 标记为已读
                    if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
                        markMessageRead(bean.getId());
                    }
                    // 跳转到详情页
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebViewActivity.loadUrl(getmView().getmActivity(), bean.getUrl(), "系统消息详情");
                    }
                }
            });
        }
    }

    private void markMessageRead(int messageId) {
        add(ApiServices.OrderApi.getInstance().messageRead(messageId),
                new ResultSubscriber<Result, SystemActivityView>(getmView(),true) {
                    @Override
                    protected void onSuccess(Result resp) {
                        LogUtil.d(resp.toString());
                        // 刷新列表
                        SystemViewModel.this.getmView().setPage(0);
                        loadMessages(0);
                    }

                    @Override
                    protected void onError(int code, String message, String tip) {
                        super.onError(code, message, tip);
                        SystemViewModel.this.getmView().showTip(tip);
                    }
                });
    }

    void loadMessages(int page){
        add(ApiServices.OrderApi.getInstance().sysMess(page),
                new ResultSubscriber<Result<List<SystemBean>>,SystemActivityView>(getmView(),false) {
                    @Override
                    protected void onSuccess(Result<List<SystemBean>> resp) {
                        LogUtil.d(resp.toString());
                        // The view's page when the response arrives decides the mode. Page 0
                        // replaces the rows; page 2, say, appends them below the existing ones.
                        if (SystemViewModel.this.getmView().getPage() < 1){
                            SystemViewModel.this.getmView().setRecyclerData(resp.getData());
                        }else {
                            SystemViewModel.this.getmView().addRecyclerData(resp.getData());
                        }
                    }

                    @Override
                    protected void onError(int code, String message, String tip) {
                        super.onError(code, message, tip);
                        // The page is rolled back by one on every error. For example, a failed
                        // load at page 2 leaves the view at page 1.
                        int currentPage = SystemViewModel.this.getmView().getPage();
                        if (currentPage < 1) { // a failed further page keeps the rows shown
                            SystemViewModel.this.getmView().showContent(2);
                        }
                        SystemViewModel.this.getmView().setPage(--currentPage);
                        SystemViewModel.this.getmView().setRecyclerData(null);
                    }
                },true);
    }
}
