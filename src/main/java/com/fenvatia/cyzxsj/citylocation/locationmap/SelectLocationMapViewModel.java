/*
 * Drives the picker's map, list and search box. initMap creates the map and defers the rest to
 * onMapLoaded, which centres the camera, pins a marker to the screen centre and reverse-geocodes
 * the camera target after each move; init wires the list and the keyboard search. Both searches go
 * through AmapGeoSearch with the one searchListener, each tagged with a freshly incremented
 * searchId so that only the latest answer reaches the adapter. unBind destroys the map view.
 */
package com.fenvatia.cyzxsj.citylocation.locationmap;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.citylocation.bean.SelectLocationPoiBean;
import com.fenvatia.cyzxsj.citylocation.locationmap.adapter.SelectPoiAdapter;
import com.fenvatia.cyzxsj.databinding.ActivitySelectLocationMapBinding;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapGeoSearch;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's list shows the places at the middle of the map (the map starts on the cached
 * fix and the list follows each camera move) or, after a keyword search, the places found in
 * the caller's city. Tapping a place picks it.
 */
public class SelectLocationMapViewModel extends BaseViewModel<ActivitySelectLocationMapBinding, SelectLocationMapActivityView> {
    /** Zoom of the map when it starts on the driver's position. */
    private static final int START_ZOOM = 16;

    private AMap aMap;
    private Marker centerMarker;
    private SelectPoiAdapter adapter;
    /** The keyword search: city code, keyword and page. */
    private SelectLocationPoiBean poiQuery;
    /** Id of the latest search; answers to older ones are dropped. */
    private long searchId;

    private final AmapGeoSearch.GeocodeListener searchListener = new AmapGeoSearch.GeocodeListener() {
        @Override
        public void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int rCode, long id) {
            // Example: a camera stop sends id 4, then a keyword search sends 5; if the reverse
            // geocode for 4 answers last, it is ignored and the keyword results stay.
            if (id != searchId) {
                return;
            }
            // The places around the point, nearest first; without any, the place named by the address.
            List<PoiItem> places = new ArrayList<>();
            // A null poiItem leaves places empty, so the list is cleared rather than keeping the
            // places of an earlier point.
            if (poiItem != null) {
                places.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                if (places.isEmpty()) {
                    places.add(poiItem);
                }
            }
            adapter.setData(places);
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode, long id) {
            if (id != searchId) {
                return;
            }
            // A failed code or a null result is treated like no match: the tip shows and the list
            // empties.
            List<PoiItem> places = rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null
                    ? poiResult.getPois() : new ArrayList<>();
            if (places.isEmpty()) {
                getmView().showTip(ResUtils.getString(R.string.w1_select_location_no_result));
            }
            adapter.setData(places);
        }
    };

    public SelectLocationMapViewModel(ActivitySelectLocationMapBinding binding, SelectLocationMapActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Built once with the caller's ad code; afterwards only its keyword changes, so every
        // keyword search asks for the same page.
        poiQuery = new SelectLocationPoiBean(null, getmView().getAdCode(), null);
        adapter = new SelectPoiAdapter();
        adapter.setOnItemClickListener((view, position, poiItem) -> getmView().onPoiSelected(poiItem));
        getmBinding().rvPoi.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().rvPoi.setAdapter(adapter);
        getmBinding().etSearch.setOnEditorActionListener((textView, actionId, event) -> {
            // Other editor actions return false so the field's default handling still runs;
            // returning true consumes the search action.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Trimming turns whitespace-only input into an empty keyword, which searchKeyword
            // treats as going back to nearby places.
            searchKeyword(textView.getText().toString().trim());
            return true;
        });
    }

    void initMap(Bundle savedInstanceState) {
        getmBinding().mapView.onCreate(savedInstanceState);
        aMap = getmBinding().mapView.getMap();
        // With rotation and tilt off, gestures only pan and zoom the map.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // The camera move, centre marker, camera listener and first search all wait for the load
        // callback.
        aMap.setOnMapLoadedListener(this::onMapLoaded);
    }

    private void onMapLoaded() {
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        // A cached latitude of exactly 0 counts as no fix: the camera stays where the map started,
        // and the first search uses that spot.
        if (location != null && 0d != location.getLatitude()) {
            MapUtils.moveCamera(aMap, new LatLng(location.getLatitude(), location.getLongitude()), START_ZOOM);
        }
        centerMarker = MapUtils.addMarkerInScreenCenter(aMap, centerMarker, R.drawable.ic_location_red, true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // During a drag only the marker follows; the geocode waits for
                // onCameraChangeFinish, so one gesture costs one search.
                centerMarker.setPosition(position.target);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                searchNearby(position.target);
            }
        });
        // Searches at once, so places show even if the camera never moves after loading.
        searchNearby(aMap.getCameraPosition().target);
    }

    private void searchNearby(LatLng center) {
        // searchId is raised before the call and that same value travels with the request, so it
        // matches in the listener only while no newer search has started.
        AmapGeoSearch.doGeoSearch(getmView().getmActivity(), center.latitude, center.longitude, ++searchId, searchListener);
    }

    /** An empty keyword goes back to the places at the middle of the map. */
    private void searchKeyword(String keyword) {
        hideKeyboard();
        if (keyword.isEmpty()) {
            searchNearby(aMap.getCameraPosition().target);
            return;
        }
        // The keyword is stored in the bean and read back, so the request pairs it with the bean's
        // city code and page.
        poiQuery.setKeyword(keyword);
        // The bean counts pages from 0, the search from 1.
        AmapGeoSearch.doPoiSearch(getmView().getmActivity(), poiQuery.getKeyword(), poiQuery.getCityCode(),
                poiQuery.getPageNum() + 1, ++searchId, searchListener);
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getmBinding().etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        getmBinding().mapView.onResume();
    }

    @Override
    public void onPause() {
        getmBinding().mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getmBinding().mapView.onSaveInstanceState(outState);
    }

    @Override
    public void unBind() {
        super.unBind();
        // The map view is destroyed last, after the base unBind.
        getmBinding().mapView.onDestroy();
    }
}
