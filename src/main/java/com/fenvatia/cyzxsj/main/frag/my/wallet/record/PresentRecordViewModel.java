/*
 * Fetches withdrawal records page by page from OrderApi.presentRecord and feeds them to the list
 * view. Rows are replaced for the first page and appended for later pages. init loads the current
 * page and, when an adapter exists, opens RecordDetailActivity with the id of the tapped record.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.record;

import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.OnItemClickListener;
import com.huage.ui.databinding.BaseListBinding;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail.RecordDetailActivity;

import java.util.List;

public class PresentRecordViewModel extends BaseViewModel<BaseListBinding, PresentRecordActivityView> {


    public PresentRecordViewModel(BaseListBinding mBinding, PresentRecordActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        loadRecords(getmView().getPage());
        // The click listener is attached only if the view already has an adapter, and a tap on a
        // null data item is ignored.
        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<PresentRecordBean>() {
                @Override
                public void onClick(View v, int position, PresentRecordBean data) {
                    if (data != null) {
                        RecordDetailActivity.start(getmView().getmActivity(), data.getRecordId());
                    }
                }
            });
        }
    }

    /**
     * 请求提现记录
     */
    void loadRecords(int page) {
        getmView().showContent(0);
        add(OrderApi.getInstance().presentRecord(page, ""), new ResultSubscriber<Result<List<PresentRecordBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(Result<List<PresentRecordBean>> presentRecordBeanResponse) {
                // A page below 1 means a fresh list, so the rows are replaced. For example, page 0
                // sets the data and page 2 appends to what is already shown.
                if (PresentRecordViewModel.this.getmView().getPage() < 1) {
                    PresentRecordViewModel.this.getmView().setRecyclerData(presentRecordBeanResponse.getData());
                } else {
                    PresentRecordViewModel.this.getmView().addRecyclerData(presentRecordBeanResponse.getData());
                }
            }

            @Override
            protected void onError(int retCode, String msg, String data) {
                super.onError(retCode, msg, data);

                PresentRecordViewModel.this.getmView().showContent(2);

                // Rolling the page back by one makes the next load more ask for the failed page
                // again; a failed page 3 leaves the page at 2. The list is then set to null.
                PresentRecordViewModel.this.getmView().setPage(PresentRecordViewModel.this.getmView().getPage() - 1);
                PresentRecordViewModel.this.getmView().setRecyclerData(null);

            }
        });
    }
}
