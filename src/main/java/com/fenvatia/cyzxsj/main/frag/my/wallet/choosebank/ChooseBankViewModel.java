/*
 * On init it binds itself to the layout and loads the bank list once through OrderApi.getBankList,
 * then passes that list to the view.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.databinding.ChooseBankBinding;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankBean;

public class ChooseBankViewModel extends BaseViewModel<ChooseBankBinding, ChooseBankActivityView> {
    public ChooseBankViewModel(ChooseBankBinding mBinding, ChooseBankActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setChooseBankVM(this);
        loadBankList();
    }

    private void loadBankList() {
        add(OrderApi.getInstance().getBankList(), new ResultSubscriber<Result<BankBean>, ChooseBankActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(Result<BankBean> bankBeanResponse) {

                LogUtil.d(bankBeanResponse.toString());
                // Only a response with code 200 and non-null data reaches the view. Any other
                // result leaves the list unset, and the list inside accepted data may still be
                // null.
                if (bankBeanResponse.getCode()==200 &&bankBeanResponse.getData()!=null){
                    ChooseBankViewModel.this.getmView().setRecyclerData(bankBeanResponse.getData().getBankListBeans());

                }

            }
        } ,true);
    }

}
