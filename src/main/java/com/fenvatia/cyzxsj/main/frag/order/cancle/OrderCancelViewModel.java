/*
 * Loads the cancel reasons and turns the user's chosen reasons into a cancel request. The activity
 * fills selectedIndexes as rows are ticked. cancelCommand then maps those indexes to reason ids
 * and sends them with the order id. On success it notifies listeners, shows the server message and
 * closes the screen. The binding's cancel bean holds the loaded reasons for both display and id
 * lookup.
 */
package com.fenvatia.cyzxsj.main.frag.order.cancle;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.ActivityOrderCancelBinding;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelViewModel extends BaseViewModel<ActivityOrderCancelBinding, OrderCancelView> {


    public ReplyCommand cancelCommand;

    //所选取的取消原因的索引
    ArrayList<String> selectedIndexes = new ArrayList<>();
    //所选取消原因的id，以逗号分隔
    private String selectedIds = "";

    public OrderCancelViewModel(ActivityOrderCancelBinding mBinding, OrderCancelView activityView) {
        super(mBinding, activityView);
        // Runs cancelOrder when the bound command fires.
        cancelCommand = new ReplyCommand(() -> cancelOrder());
    }

    @Override
    protected void init() {
        // The binding gets this view model before the request starts, so the layout can reach
        // cancelCommand.
        getmBinding().setCancelVM(this);
        loadCancelReasons();
    }

    private void loadCancelReasons() {
        add(OrderApi.getInstance().getCancelReason(),
                new ResultSubscriber<Result<OrderCancelListBean>, OrderCancelView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<OrderCancelListBean> s) {
                        LogUtil.d(s.toString());
                        // With no data, no adapter or cancel bean is set. buildSelectedIds then
                        // yields "", and the request goes out with the current selectedIds, which
                        // starts as "".
                        if (s.getData() != null) {
                            getmView().setAdapter(s.getData());
                            getmBinding().setCancelBean(s.getData());
                        }
                    }
                }, true);
    }

    /**
     * 取消订单请求网络
     */
    private void cancelOrder() {
        OrderDetailsBean orderDetails = getmView().getOrderDetails();
        // selectedIds changes only when something is selected and at least one id was resolved.
        // Otherwise it keeps its earlier value.
        if (selectedIndexes.size() > 0 && !TextUtils.isEmpty(buildSelectedIds())) {
            try {
                selectedIds = buildSelectedIds();
            } catch (NumberFormatException e) {
                LogUtil.d(e.toString());
            }
        }
        if (orderDetails != null) {
            // The reason ids and the order id go as strings. No request is made without order
            // details.
            add(OrderApi.getInstance().cancleOrder(selectedIds, String.valueOf(orderDetails.getId())), new ResultSubscriber<Result,
                    OrderCancelView>(getmView(), true) {
                @Override
                protected void onSuccess(Result s) {
                    // 通知订单状态已变化
                    Messenger.getDefault().sendNoMsg(1211);
                    getmView().showToast(s.getMsg());
                    getmView().getmActivity().finish();
                }

                @Override
                protected void onError(int code, String msg, String resultJsonObject) {
                    super.onError(code, msg, resultJsonObject);
                    // After the base handling, the raw result JSON is shown as a tip.
                    getmView().showTip(resultJsonObject);
                }
            }, true);
        }
    }


    /**
     * 构建所选取消原因的id
     *
     * @return 取消原因的id
     */
    private String buildSelectedIds() {
        // Walks the indexes and appends each matching reason's id followed by a comma. For
        // example, indexes ["0","2"] over reasons with ids 7, 9 and 11 give "7,11,". A non-numeric
        // or out-of-range index stops the loop and is logged, and the ids built so far are
        // returned.
        StringBuilder ids = new StringBuilder();
        try {
            if (EmptyUtils.isNotEmpty(selectedIndexes)) {
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    if (getmBinding().getCancelBean() != null) {
                        List<OrderCancelBean> list = getmBinding().getCancelBean().getOrderCancelBeans();
                        if (EmptyUtils.isNotEmpty(list)) {
                            ids.append(list.get(Integer.parseInt(selectedIndexes.get(i))).getId());
                            ids.append(",");
                        }
                    }
                }
            }
        } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
            LogUtil.i(e.getMessage());
        }
        LogUtil.d("ids :" + ids.toString());
        return ids.toString();
    }


    /**
     * Adds nothing beyond the base unbinding.
     */
    @Override
    public void unBind() {
        super.unBind();
    }
}
