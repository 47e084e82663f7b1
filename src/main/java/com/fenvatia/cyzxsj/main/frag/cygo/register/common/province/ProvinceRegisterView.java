package com.fenvatia.cyzxsj.main.frag.cygo.register.common.province;

import com.fenvatia.cyzxsj.baseui.view.DriverFragmentView;

/**
 * The plate-province step, as its view model sees it.
 */
public interface ProvinceRegisterView extends DriverFragmentView {

    /** A province was picked: the form gets it and the step closes. */
    void onProvinceConfirm(String province);

    /** Closes the step without a choice. */
    void close();
}
