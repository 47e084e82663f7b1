/*
 * Keeps a month offset, turns it into a start and an end time with DateUtils, shows the dates and
 * asks getStatistics for that range. The reply, or its failure, chooses between the data view and
 * the no-data view. The arrows only change the offset and call loadStatistics again, so every
 * month shown comes from a fresh request.
 */
package com.fenvatia.cyzxsj.main.frag.my.assessment;

import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.StatisticsBinding;
import com.fenvatia.cyzxsj.main.frag.my.bean.StatisticsBean;
import com.fenvatia.cyzxsj.utils.DateUtils;

import org.joda.time.DateTime;

/**
 * Shows the driver's statistics of one calendar month, this month first; the arrows step to the
 * month before or after (not past this month). The binding formats the figures; the success rate
 * is written here.
 */
public class AssessmentViewModel extends BaseViewModel<StatisticsBinding, AssessmentView> {

    /** 0 = this month, 1 = last month, ... */
    private int monthsBack;

    public AssessmentViewModel(StatisticsBinding binding, AssessmentView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewmodel(this);
        // Going back has no lower limit; each tap steps back one more month.
        getmBinding().ivTimeLeft.setOnClickListener(v -> {
            monthsBack++;
            loadStatistics();
        });
        getmBinding().ivTimeRight.setOnClickListener(v -> {
            // At offset 0 the tap does nothing, so the screen never moves past this month.
            if (monthsBack > 0) {
                monthsBack--;
                loadStatistics();
            }
        });
        loadStatistics();
    }

    private void loadStatistics() {
        long start = DateUtils.getMonthStartMills(monthsBack);
        // With the offsets counted as in the field comment, monthsBack - 1 is the following month.
        // The end is therefore the start of the next month: at offset 0 it is
        // getMonthStartMills(-1).
        long end = DateUtils.getMonthStartMills(monthsBack - 1);
        getmBinding().tvStartTime.setText(new DateTime(start).toString("yyyy-MM-dd"));
        // The date shown is one day before the next month's start, which is the month's last day.
        // For example, when the range is March, the end date shows as the 31st.
        getmBinding().tvEndTime.setText(new DateTime(end).minusDays(1).toString("yyyy-MM-dd"));
        getmBinding().ivTimeRight.setEnabled(monthsBack > 0);
        // The arrow is dimmed whenever it is disabled.
        getmBinding().ivTimeRight.setAlpha(monthsBack > 0 ? 1f : 0.3f);
        add(ApiServices.OrderApi.getInstance().getStatistics(start, end),
                new ResultSubscriber<Result<StatisticsBean>, AssessmentView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<StatisticsBean> result) {
                        showStatistics(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        // A failed request shows the no-data view instead of leaving the previous
                        // month's figures on screen.
                        showStatistics(null);
                    }
                });
    }

    private void showStatistics(StatisticsBean bean) {
        getmBinding().rlNoData.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        getmBinding().svData.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            getmBinding().setBean(bean);
            // Written after setBean so the percent sign is added here; for example, 95 shows as
            // "95%".
            getmBinding().tvSuccessRate.setText(bean.getSuccessRate() + "%");
        }
    }
}
