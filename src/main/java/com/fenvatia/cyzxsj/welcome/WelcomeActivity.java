/*
 * Hosts the splash screen: it builds a WelcomePresenter over the bound layout, hides the toolbar
 * on start and asks the presenter to run its startup steps. It also passes runtime-permission
 * results back to that same presenter so it can go on toward login.
 */
package com.fenvatia.cyzxsj.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.WelcomeBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseDriverActivity implements WelcomeView {
	@Override
	protected BaseViewModel initViewModel() {
		return createPresenter();
	}

	protected WelcomePresenter createPresenter() {
		return new WelcomePresenter((WelcomeBinding) mBinding, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onActivityStart(Bundle savedInstanceState) {
		showToolbar(false);
		// The view model may be absent, so both startup and permission forwarding are skipped
		// rather than cast and called on null.
		if (getmViewModel() != null)
			((WelcomePresenter) getmViewModel()).init();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (getmViewModel() != null)
			((WelcomePresenter) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);

	}
}
