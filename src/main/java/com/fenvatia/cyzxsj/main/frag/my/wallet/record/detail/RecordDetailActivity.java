/*
 * Hosts the withdrawal record detail screen. start() passes the record id as the "recordId" extra,
 * and onActivityStart sets the title and then calls RecordDetailViewModel.init(), which reads that
 * extra and loads the record. The error screen's refresh button runs the same load again.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.RecordDetailBinding;

public class RecordDetailActivity extends BaseDriverActivity implements RecordDetailView {
    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record_detail;
    }

    protected RecordDetailViewModel createViewModel() {
        // The view model gets this activity as its view, so it can read the launching intent
        // through getmActivity().
        return new RecordDetailViewModel((RecordDetailBinding) mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_tixian_detail);
        ((RecordDetailViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            ((RecordDetailViewModel) getmViewModel()).getData();
        }
    }

    /**
     * 启动提现详情页面
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        intent.putExtra("recordId", id);
        activity.startActivity(intent);
    }
}
