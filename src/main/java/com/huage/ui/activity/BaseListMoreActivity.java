package com.huage.ui.activity;

import android.databinding.ViewDataBinding;

import com.huage.ui.view.BaseListMoreActivityView;
import com.huage.ui.view.BaseViewDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * A paged list screen with a header above and a footer below the list; their bindings are null
 * when the layouts have none.
 */
public abstract class BaseListMoreActivity<HV extends ViewDataBinding, FV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseListActivity<VM> implements BaseListMoreActivityView {
    protected HV mHeaderBinding;
    protected FV mFooterBinding;

    /** Header layout, 0 for none. */
    public abstract int setHeaderResId();

    /** Footer layout, 0 for none. */
    public abstract int setFooterResId();

    @Override
    void onContentCreated() {
        super.onContentCreated();
        mHeaderBinding = BaseViewDelegate.inflateInto(mBinding.headerLayout, setHeaderResId());
        mFooterBinding = BaseViewDelegate.inflateInto(mBinding.footerLayout, setFooterResId());
    }
}
