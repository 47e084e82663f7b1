/*
 * Shows the order-cancel screen and links it to OrderCancelViewModel. startCancel puts the order
 * in a Bundle, and getOrderDetails reads it back using the same two keys. onActivityStart sets the
 * title, then calls the view model's init. init loads the cancel reasons and calls back into
 * setAdapter. The adapter's selection callback writes the chosen row indexes into the view model,
 * which reads them when the cancel command fires.
 */
package com.fenvatia.cyzxsj.main.frag.order.cancle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityOrderCancelBinding;
import com.fenvatia.cyzxsj.main.frag.order.adapter.OrderCancelMultiSelectListAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

import java.util.ArrayList;

public class OrderCancelActivity extends BaseDriverActivity implements OrderCancelView {

    private OrderCancelMultiSelectListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.details_cancel_order));
        ((OrderCancelViewModel) getmViewModel()).init();
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    protected OrderCancelViewModel createViewModel() {
        return new OrderCancelViewModel((ActivityOrderCancelBinding) mBinding, this);
    }

    /**
     * The Bundle goes under the Bundle class name, and the order under "orderDetailsBean".
     * getOrderDetails reads both keys, so they must stay in step.
     */
    public static void startCancel(Activity activity, OrderDetailsBean orderDetailsBean) {
        Intent intent = new Intent(activity, OrderCancelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean", orderDetailsBean);
        intent.putExtra(Bundle.class.getName(), bundle);
        activity.startActivity(intent);
    }

    /**
     * Returns null if the activity was started without that Bundle. cancelOrder then sends no
     * request.
     */
    @Override
    public OrderDetailsBean getOrderDetails() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return (OrderDetailsBean) bundle.getSerializable("orderDetailsBean");
        }
        return null;
    }

    @Override
    public void setAdapter(OrderCancelListBean orderCancelListBean) {
        ((OrderCancelViewModel) getmViewModel()).getmBinding().rlvOrderCancel.setLayoutManager(new LinearLayoutManager(this));
        // Adapter rows follow the order of getOrderCancelBeans. The view model's buildSelectedIds
        // maps the reported indexes back into that same list, so both must read one list.
        adapter = new OrderCancelMultiSelectListAdapter(orderCancelListBean.getOrderCancelBeans());
        ((OrderCancelViewModel) getmViewModel()).getmBinding().rlvOrderCancel.setAdapter(adapter);
        adapter.setOnSelectChangeListener(new OrderCancelMultiSelectListAdapter.OrderCancelChangeListener() {
            @Override
            public void OnChanged(ArrayList<String> indexList, int count) {
                LogUtil.d("indexList" + indexList.toString());
                // Each change replaces the view model's list with the adapter's list. A later
                // cancel therefore uses the latest selection, kept as index strings.
                if (((OrderCancelViewModel) getmViewModel()).selectedIndexes == null) {
                    ((OrderCancelViewModel) getmViewModel()).selectedIndexes = new ArrayList<>();
                }
                ((OrderCancelViewModel) getmViewModel()).selectedIndexes = indexList;
            }
        });
    }
}
