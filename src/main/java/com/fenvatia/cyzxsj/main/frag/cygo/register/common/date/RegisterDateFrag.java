/*
 * Hosts the date-picking step of registration: newInstance packs a RegisterDateParams into the
 * arguments, the fragment builds a RegisterDateViewModel over its binding, and onFragStart
 * triggers the view model's init, which reads those arguments back. When attached, the fragment
 * keeps its host activity as a RegisterActivityView if the activity implements it, and forwards
 * close and confirm requests to it. With no such host bound, those requests are dropped silently.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.date;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragRegisterDateBinding;
import com.fenvatia.cyzxsj.baseui.fragment.BaseDriverFrag;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterDateParams;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.RegisterActivityView;

public class RegisterDateFrag extends BaseDriverFrag implements RegisterDateView {

    private RegisterActivityView registerActivityView;

    @Override
    protected BaseViewModel initViewModel() {
        return buildViewModel();
    }

    @Override
    public void bindRegisterActivityView(RegisterActivityView commonRegisterActivityView) {
        this.registerActivityView = commonRegisterActivityView;
    }

    @Override
    public RegisterActivityView getRegisterActivityView() {
        return registerActivityView;
    }

    /**
     * Protected so a subclass can supply a different view model; initViewModel relies on it. The
     * binding cast assumes the layout from setContentResId produces a FragRegisterDateBinding.
     */
    protected RegisterDateViewModel buildViewModel() {
        return new RegisterDateViewModel((FragRegisterDateBinding) mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((RegisterDateViewModel) getmViewModel()).init();
    }

    public static RegisterDateFrag newInstance(RegisterDateParams registerDateParams) {
        RegisterDateFrag registerDateFrag = new RegisterDateFrag();
        Bundle bundle = new Bundle();
        // The class name is the key, and RegisterDateViewModel.init reads the params back with the
        // same key, so both must change together.
        bundle.putParcelable(RegisterDateParams.class.getName(), registerDateParams);
        registerDateFrag.setArguments(bundle);
        return registerDateFrag;
    }

    @Override
    public void hideFragment(String tag) {
        if (getRegisterActivityView() != null) {
            getRegisterActivityView().hideFragment(tag);
        }
    }

    @Override
    public void onDateConfirm(int dateType, long date) {
        if (getRegisterActivityView() != null) {
            getRegisterActivityView().onDateConfirm(dateType, date);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterActivityView) {
            LogUtil.i("context instanceof CommonRegisterActivityView");
            bindRegisterActivityView((RegisterActivityView) context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This branch binds the host only below API 23; from API 23 on, the binding comes from the
        // onAttach(Context) overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof RegisterActivityView) {
                LogUtil.i("activity instanceof CommonRegisterActivityView && Build.VERSION" +
                        ".SDK_INT < Build" +
                        ".VERSION_CODES.M");
                bindRegisterActivityView((RegisterActivityView) activity);
            }
        }
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_date;
    }

}
