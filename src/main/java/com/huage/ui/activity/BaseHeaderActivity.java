package com.huage.ui.activity;

import android.databinding.ViewDataBinding;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.view.BaseHeaderActivityView;
import com.huage.ui.view.BaseViewDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * A screen with a header layout ({@link #setHeaderResId()}, bound into {@link #mHeaderBinding})
 * between the toolbar and the screen's layout.
 */
public abstract class BaseHeaderActivity<HV extends ViewDataBinding, AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<AV, VM> implements BaseHeaderActivityView {
    protected HV mHeaderBinding;

    public abstract int setHeaderResId();

    @Override
    void onContentCreated() {
        mHeaderBinding = BaseViewDelegate.inflateInto(findViewById(R.id.base_header), setHeaderResId());
    }
}
