/*
 * Shows the province grid over the registration form and passes its outcome up.
 * ProvinceRegisterViewModel calls onProvinceConfirm or close, and this fragment forwards them to
 * the hosting activity, which removes the step by the tag it was added under.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.province;

import android.content.Context;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.fragment.BaseDriverFrag;
import com.fenvatia.cyzxsj.databinding.FragRegisterProvinceBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.RegisterActivityView;

/**
 * Plate-province step of the registration form, shown over it; reports the choice to the hosting
 * RegisterActivityView and asks it to close the step by this fragment's tag.
 */
public class ProvinceRegisterFrag extends BaseDriverFrag<FragRegisterProvinceBinding, ProvinceRegisterViewModel>
        implements ProvinceRegisterView {

    /**
     * This is set in onAttach only when the host implements RegisterActivityView. With any other
     * host it stays null, and picking or closing then does nothing.
     */
    private RegisterActivityView registerActivityView;

    @Override
    protected BaseViewModel initViewModel() {
        return new ProvinceRegisterViewModel(mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        getmViewModel().init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterActivityView) {
            registerActivityView = (RegisterActivityView) context;
        }
    }

    @Override
    public void onProvinceConfirm(String province) {
        if (registerActivityView != null) {
            // The province is reported before the step asks to be removed, so the form already
            // shows it when the grid disappears.
            registerActivityView.onProvinceConfirm(province);
            // getTag is the tag showStep added this fragment under, so the host removes exactly
            // this step.
            registerActivityView.hideFragment(getTag());
        }
    }

    @Override
    public void close() {
        if (registerActivityView != null) {
            registerActivityView.hideFragment(getTag());
        }
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_province;
    }
}
