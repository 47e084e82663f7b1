/*
 * Shows the cities the server serves, with SelectCityViewModel filling the list, and returns the
 * tapped one to the caller as a RESULT_OK intent extra.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.citylocation.bean.SelectLimitedCityBean;
import com.fenvatia.cyzxsj.databinding.ActivitySelectCityBinding;

/**
 * The registration's city picker: the cities the server serves; a tap closes it with RESULT_OK and
 * the city (SelectLimitedCityBean under its class name).
 */
public class SelectCityActivity extends BaseDriverActivity<ActivitySelectCityBinding, SelectCityViewModel> {

    /**
     * Started for a result; the caller reads the chosen city from its onActivityResult data with
     * getCity.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectCityActivity.class), requestCode);
    }

    /** The city a RESULT_OK carries. */
    public static SelectLimitedCityBean getCity(Intent data) {
        // The extra's key is the bean's class name, the same key onCityChosen writes under, so the
        // two must change together.
        return data.getParcelableExtra(SelectLimitedCityBean.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new SelectCityViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_select_city_title));
        // init sets up the list and starts the first load.
        getmViewModel().init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // A retry from the error page loads the whole list again.
        getmViewModel().loadCities();
    }

    void onCityChosen(SelectLimitedCityBean city) {
        // A plain back press sets no result, so the caller sees a cancel and no extra.
        setResult(RESULT_OK, new Intent().putExtra(SelectLimitedCityBean.class.getName(), city));
        finish();
    }
}
