/*
 * Hosts the withdrawal form and passes the bank picked in the bank chooser on to
 * WithDrawViewModel. The view model opens the chooser with request code 1112. The result comes
 * back here, where the bank name is shown, its id is stored as the view model's bankId, and
 * initBankName runs again to refresh the submit button.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.WithDrawBinding;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankListBean;

public class WithDrawActivity extends BaseDriverActivity implements WithDrawView {
    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;

    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tx));
        ((WithDrawViewModel) getmViewModel()).init();
    }

    protected WithDrawViewModel createViewModel() {
        return new WithDrawViewModel((WithDrawBinding) mBinding, this);
    }

    /**
     * 启动提现页面
     */
    public static void startWithDraw(Activity act) {
        Intent intent = new Intent(act, WithDrawActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理选择银行的返回结果
        if (resultCode== Activity.RESULT_OK && requestCode== 1112){
            BankListBean bean=null;
            // The chosen bank arrives as a Serializable inside a Bundle extra, and both are keyed
            // by class name. If either is missing, bean stays null and the form is left as it was.
            Bundle bundle=data.getBundleExtra(Bundle.class.getName());
            if (bundle!=null){
                bean= (BankListBean) bundle.getSerializable(BankListBean.class.getName());
            }
            if (bean!=null){
                ((WithDrawViewModel) getmViewModel()).getmBinding().stvBank.setRightString(bean.getBankName());
                ((WithDrawViewModel) getmViewModel()).bankId=""+bean.getId();
                ((WithDrawViewModel) getmViewModel()).initBankName();
            }
        }
    }
}
