/*
 * Hosts the map place picker. start() opens it for a result, with the city ad code as an extra;
 * the view model reads that code back through getAdCode(), and onPoiSelected() packs the chosen
 * place into the result and finishes. onActivityStart creates the map from the saved state before
 * init() wires the list and search box. The map view's resume, pause and save calls are forwarded
 * to the view model.
 */
package com.fenvatia.cyzxsj.citylocation.locationmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivitySelectLocationMapBinding;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * 地图选点: the driver searches a place or picks one near the middle of the map. The place goes
 * back as RESULT_OK with a Bundle (key Bundle's class name) holding the PoiItem (key PoiItem's
 * class name).
 */
public class SelectLocationMapActivity extends BaseDriverActivity implements SelectLocationMapActivityView {

    private static final String EXTRA_AD_CODE = "adCode";

    /**
     * @param adCode the city to search in, null for anywhere
     */
    public static void start(Activity activity, int requestCode, String adCode) {
        Intent intent = new Intent(activity, SelectLocationMapActivity.class);
        intent.putExtra(EXTRA_AD_CODE, adCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_map;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    /**
     * Protected so a subclass can supply a different model; the cast relies on mBinding having
     * been inflated from activity_select_location_map.
     */
    protected SelectLocationMapViewModel createViewModel() {
        return new SelectLocationMapViewModel((ActivitySelectLocationMapBinding) mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.w1_select_location_title);
        ((SelectLocationMapViewModel) getmViewModel()).initMap(savedInstanceState);
        ((SelectLocationMapViewModel) getmViewModel()).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getmViewModel().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getmViewModel().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getmViewModel().onSaveInstanceState(outState);
    }

    @Override
    public String getAdCode() {
        // Read from the intent on each call, and the intent survives recreation of the activity,
        // so the city limit is not lost on rotation.
        return getIntent().getStringExtra(EXTRA_AD_CODE);
    }

    @Override
    public void onPoiSelected(PoiItem poiItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PoiItem.class.getName(), poiItem);
        Intent data = new Intent();
        data.putExtra(Bundle.class.getName(), bundle);
        // RESULT_OK with this data intent reaches the caller's onActivityResult under the
        // requestCode passed to start().
        setResult(RESULT_OK, data);
        finish();
    }
}
