/*
 * Gson shape of the estimatedAmount reply: a list of per-rule estimates, each reduced here to its
 * total amount.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * Reply of estimatedAmount: one estimate per fare rule (the app shows the first).
 */
public class EstimatePriceBean extends BaseBean {

    /**
     * Gson leaves this null when the key is absent, so a reader of the first estimate checks for
     * null and size first.
     */
    @SerializedName("estimatePriceItemBeans")
    private List<EstimatePriceItemBean> estimatePriceItemBeans;

    public List<EstimatePriceItemBean> getEstimatePriceItemBeans() {
        return estimatePriceItemBeans;
    }

    public static class EstimatePriceItemBean extends BaseBean {

        @SerializedName("totalAmount")
        private double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
