/*
 * Opens the wallet screen with the activity_wallet layout. It builds a WalletViewModel from the
 * binding, with itself as the view. On start it sets the action bar title and then calls the view
 * model's init, which loads the balance and sets the withdraw button state.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityWalletBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public class WalletActivity extends BaseDriverActivity implements WalletView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean("我的钱包");
        ((WalletViewModel) getmViewModel()).init();
    }

    /**
     * Subclasses may override this, but onActivityStart casts the result to WalletViewModel.
     * mBinding must be an ActivityWalletBinding.
     */
    protected WalletViewModel createViewModel() {
        return new WalletViewModel((ActivityWalletBinding) mBinding, this);
    }

    /**
     * Launches this screen from any activity; the intent carries no extras.
     */
    public static void startWallet(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }
}
