/*
 * Binds the order passed in by CostDetailsActivity to the cost layout and opens the charge rules
 * page on demand. init must run first, because it sets chargeUrl, which chargeRulesCommand reads
 * later.
 */
package com.fenvatia.cyzxsj.main.frag.order.costdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huage.ui.viewmodel.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.databinding.ActivityCostDetailsBinding;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

public class CostDetailsViewModel extends BaseViewModel<ActivityCostDetailsBinding, CostDetailsView> {

    public CostDetailsViewModel(ActivityCostDetailsBinding binding, CostDetailsView view) {
        super(binding, view);
    }

    public ReplyCommand chargeRulesCommand = new ReplyCommand(() -> {
                openChargeRules();

            }
    );
    private String chargeUrl;

    @Override
    protected void init() {
        getmBinding().setCostVM(this);
        Intent intent = getmView().getmActivity().getIntent();
        Bundle bundle = null;
        OrderDetailsItemBean data = null;
        // The bundle is assigned inside the condition, so a missing intent or extra skips ahead
        // and leaves data null.
        if (intent != null && (bundle = intent.getBundleExtra(Bundle.class.getName())) != null) {
            data = (OrderDetailsItemBean) bundle.getSerializable("orderDetailsBean");
            if (data != null) {
                chargeUrl = data.getChargeUrl();
            }
        }

        if (data != null) {


            // The layout renders the nested details object; when no order was passed, nothing is
            // bound.
            getmBinding().setCostDetailsBean(data.getOrderDetailsBean());
        }
    }

    private void openChargeRules() {
        // A null or empty URL, as when no order was passed, makes the command do nothing.
        if (!TextUtils.isEmpty(chargeUrl)) {
            WebViewActivity.loadUrl(getmView().getmActivity(), chargeUrl, "计费规则");
        }
    }

}
