package com.huage.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.view.BaseFragmentView;
import com.huage.ui.view.BaseView;
import com.huage.ui.view.BaseViewDelegate;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * Base of the fragments: the fragment's layout ({@link #setContentResId()}, bound into
 * {@link #mBinding}) with its loading/error/empty states, and its view model from
 * {@link #initViewModel()}, made with the view and unbound with it; then
 * {@link #onFragStart(Bundle)}.
 */
public abstract class BaseFragment<AV extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements BaseFragmentView {
    protected AV mBinding;
    private VM mViewModel;
    private BaseViewDelegate viewDelegate;

    public abstract int setContentResId();

    /** The fragment's view model; mBinding is already set when this is called. */
    protected abstract BaseViewModel initViewModel();

    public abstract void onFragStart(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_state, container, false);
        viewDelegate = new BaseViewDelegate(getActivity(), root, this::errorRefresh);
        mBinding = BaseViewDelegate.inflateInto(viewDelegate.getContent(), setContentResId());
        onContentCreated();
        mViewModel = (VM) initViewModel();
        return root;
    }

    /** Runs after mBinding is set and before the view model is made. */
    void onContentCreated() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragStart(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDelegate.release();
        if (mViewModel != null) {
            mViewModel.unBind();
        }
    }

    public VM getmViewModel() {
        return mViewModel;
    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public Fragment getmFragment() {
        return this;
    }

    /** The error view was tapped: shows loading; subclasses then load again. */
    public void errorRefresh(View view) {
        showContent(0);
    }

    @Override
    public void showTip(String msg) {
        BaseViewDelegate.showTip(getActivity(), msg);
    }

    @Override
    public void showToast(String msg) {
        showTip(msg);
    }

    @Override
    public void showContent(int state) {
        viewDelegate.showContent(state);
    }

    @Override
    public void showProgress(boolean show, int msgRes) {
        viewDelegate.showProgress(show, msgRes);
    }

    /** Handled by the hosting screen when it is a BaseView. */
    @Override
    public void noAuth() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).noAuth();
        }
    }
}
