/*
 * Loads one withdrawal record by id, binds it to the detail layout and switches the view between
 * content states around the request. getStatusText turns the record's numeric status into display
 * text. init must run first, because it binds this model and reads the id that getData sends.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.view.BaseView;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.RecordDetailBinding;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordDetailBean;

public class RecordDetailViewModel extends BaseViewModel<RecordDetailBinding,
        RecordDetailView> {

    public RecordDetailViewModel(RecordDetailBinding mBinding, RecordDetailView mView) {
        super(mBinding, mView);
    }

    /**
     * Id sent to recordDetail. It stays 0 when the launching intent has no "recordId" extra.
     */
    private int recordId;

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        recordId = getmView().getmActivity().getIntent().getIntExtra("recordId", 0);
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The view is set to state 0 before the request, 1 on success and 2 on error, so a retry
        // from the error screen goes back through state 0.
        getmView().showContent(0);
        add(OrderApi.getInstance().recordDetail(recordId), new ResultSubscriber<Result<PresentRecordDetailBean>, BaseView>(getmView(), false) {

            @Override
            protected void onSuccess(Result<PresentRecordDetailBean> response) {
                RecordDetailViewModel.this.getmView().showContent(1);
                LogUtil.i(response.toString());
                // If the response carries no data, null is bound as the bean.
                RecordDetailViewModel.this.getmBinding().setBean(response.getData());
            }

            @Override
            protected void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                RecordDetailViewModel.this.getmView().showContent(2);
            }
        });
    }

    /**
     * 获取状态的中文文字
     */
    public CharSequence getStatusText(int status) {
        //提现申请0待审核 1审核通过 2审核未通过 3已提现 4打款中 5打款失败
        String message = null;
        // Each status from 0 to 5 maps to a fixed string. Any other value leaves message null, so
        // the method returns null.
        switch (status) {
            case 0:
                message = "\u5f85\u5ba1\u6838";
                break;
            case 1:
                message = "\u5ba1\u6838\u901a\u8fc7";
                break;
            case 2:
                message = "\u5ba1\u6838\u672a\u901a\u8fc7";
                break;
            case 3:
                message = "\u5df2\u63d0\u73b0";
                break;
            case 4:
                message = "\u6253\u6b3e\u4e2d";
                break;
            case 5:
                message = "\u6253\u6b3e\u5931\u8d25";
                break;

        }
        return message;
    }
}
