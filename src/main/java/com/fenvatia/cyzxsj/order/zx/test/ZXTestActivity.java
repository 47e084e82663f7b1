/*
 * Shows a screen with a collapsing header whose content list is filled by a ZXTestPresenter. The
 * header layout comes from setHeaderResId and the content layout from getLayoutId. onActivityStart
 * sets the title and then runs the presenter's init.
 */
package com.fenvatia.cyzxsj.order.zx.test;

import android.os.Bundle;

import com.huage.ui.activity.BaseCollapsingActivity;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityZxTestContentBinding;

public class ZXTestActivity extends BaseCollapsingActivity implements ZXTestActivityView {
    @Override
    protected BaseViewModel initViewModel() {
        return createPresenter();
    }

    protected ZXTestPresenter createPresenter() {
        // Casts to the binding generated for activity_zx_test_content, which matches getLayoutId.
        return new ZXTestPresenter((ActivityZxTestContentBinding) mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean("行程列表");
        ((ZXTestPresenter) getmViewModel()).init();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.activity_zx_test_header;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zx_test_content;
    }

}
