/*
 * Shows the order-complaint screen and links it to ComplaintViewModel. startComplaint puts the
 * order in a Bundle, and getOrderDetails reads it back with the same keys. onActivityStart sets
 * the title and calls the view model's init, which loads complaint types and calls setAdapter. The
 * adapter reports the ticked rows, and the view model uses them when the complaint is submitted.
 */
package com.fenvatia.cyzxsj.main.frag.order.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ComplaintBinding;
import com.fenvatia.cyzxsj.main.frag.order.adapter.MultiSelectListAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

import java.util.ArrayList;

public class ComplaintActivity extends BaseDriverActivity implements ComplaintView {
    private MultiSelectListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.details_complaint));
        ((ComplaintViewModel) getmViewModel()).init();
    }


    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    protected ComplaintViewModel createViewModel() {
        return new ComplaintViewModel((ComplaintBinding) mBinding, this);
    }

    @Override
    public void setAdapter(ComplaintsListBean complaintsListBean) {
        ((ComplaintViewModel) getmViewModel()).getmBinding().rlvComplaint.setLayoutManager(new LinearLayoutManager(this));
        // Rows follow the order of getComplaintsList. The view model maps the reported indexes
        // back into this same list to find the ids.
        adapter = new MultiSelectListAdapter(complaintsListBean.getComplaintsList());
        ((ComplaintViewModel) getmViewModel()).getmBinding().rlvComplaint.setAdapter(adapter);
        adapter.setOnSelectChangeListener(new MultiSelectListAdapter.MultiSelectChangeListener() {
            @Override
            public void OnChanged(ArrayList<String> indexList, int count) {
                // The view model's index list is replaced on each change, so a submit uses the
                // most recent selection.
                LogUtil.d("indexList" + indexList.toString());
                ((ComplaintViewModel) getmViewModel()).selectedIndexes = indexList;
            }
        });
    }


    /**
     * Returns null when the Bundle is missing. The complaint request is then skipped.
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

    /**
     * The keys here must match those read in getOrderDetails.
     */
    public static void startComplaint(Activity activity, OrderDetailsBean orderDetailsBean) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean", orderDetailsBean);
        intent.putExtra(Bundle.class.getName(), bundle);
        activity.startActivity(intent);
    }
}
