/*
 * Shows the cost breakdown of one order. startCostDetails packs an OrderDetailsItemBean into a
 * Bundle and launches this screen. onActivityStart sets the title and then calls the view model's
 * init, which reads that Bundle back and binds it to the layout.
 */
package com.fenvatia.cyzxsj.main.frag.order.costdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityCostDetailsBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;

public class CostDetailsActivity extends BaseDriverActivity implements CostDetailsView {
    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.cost_details));
        ((CostDetailsViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_details;
    }

    /**
     * Both this method and initViewModel hand back the view model, which receives the screen's
     * binding cast to the cost details layout type.
     */
    protected CostDetailsViewModel newViewModel() {
        return new CostDetailsViewModel((ActivityCostDetailsBinding) mBinding, this);
    }


    public static void startCostDetails(Activity activity, OrderDetailsItemBean data) {
        Intent intent = new Intent(activity, CostDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The "orderDetailsBean" key and the Bundle.class name extra must match what
        // CostDetailsViewModel.init reads, or the screen shows no data.
        bundle.putSerializable("orderDetailsBean", data);
        intent.putExtra(Bundle.class.getName(), bundle);
        activity.startActivity(intent);
    }

}
