package com.huage.ui.fragment;

import android.databinding.ViewDataBinding;

import com.huage.ui.view.BaseListMoreFragmentView;
import com.huage.ui.view.BaseViewDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * A paged list fragment with a header above and a footer below the list.
 */
public abstract class BaseListMoreFragment<HV extends ViewDataBinding, FV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseListFragFragment<VM> implements BaseListMoreFragmentView {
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
