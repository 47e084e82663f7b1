/*
 * The fragment's NaviHelper only registers followCar with the shared engine. Each engine fix moves
 * one car marker and snaps the camera to it. Before the engine reports anything, the cached AMap
 * fix places the car. The embedded navi view is handed the fragment's create, resume, pause, save
 * and destroy calls in step. The listener is removed in onDestroyView so the shared engine no
 * longer calls into a dead map.
 */
package com.fenvatia.cyzxsj.thridparty.amaplocation.navi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragmentNaviBinding;
import com.fenvatia.cyzxsj.order.base.OrderBaseView;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviListener;
import com.huage.utils.preference.PreferenceUtils;

import java.util.Calendar;

/**
 * The full-screen navigation view over an order screen (in R.id.rl_frag_navi). It follows the
 * navigation engine's fixes with the car, honours the navigation settings (heading, night mode,
 * traffic), and its exit button closes it through the order screen, which stops the speech.
 * The order screen's own listener speaks the navigation texts, so this one stays silent.
 */
public class NaviFragment extends Fragment {
    /** Zoom the camera keeps while following the car. */
    private static final int FOLLOW_ZOOM = 17;

    private FragmentNaviBinding binding;
    private OrderBaseView orderView;
    private AMap aMap;
    /**
     * One marker is reused for every fix; addOrShowMarker adds a new one if this one was removed
     * from the map.
     */
    private Marker carMarker;
    private final NaviHelper naviHelper = new NaviHelper();

    /**
     * Only onLocationChange is overridden; the engine coordinate is turned into a map LatLng for
     * the marker and camera.
     */
    private final NaviListener followCar = new NaviListener() {
        @Override
        public void onLocationChange(AMapNaviLocation location) {
            showCar(new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude()));
        }
    };

    /** The order screen this view closes through; set before the fragment is added. */
    public void bindOrderActivityView(OrderBaseView orderView) {
        this.orderView = orderView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNaviBinding.inflate(inflater, container, false);
        // The navi view gets its onCreate before its map is read and used by applyNaviSettings and
        // showCar.
        binding.naviView.onCreate(savedInstanceState);
        aMap = binding.naviView.getMap();
        applyNaviSettings();
        // The exit button is added with RelativeLayout params, whose top and end rules take effect
        // only if the layout's root is a RelativeLayout.
        addExitButton((ViewGroup) binding.getRoot());

        AMapLocation location = LocationCache.getmIntance().getmLocation();
        // A latitude of exactly 0 counts as no usable position, so the car is not drawn at 0,0.
        if (location != null && 0d != location.getLatitude()) {
            showCar(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // The listener is registered only after aMap exists, because the first engine fix calls
        // showCar on it.
        naviHelper.initNavi(followCar);
        return binding.getRoot();
    }

    /** HEAD_DIRECTION 0 car up / 1 north up; NIGHT_MODE 0 day, 1 night, 2 night outside 6:00–18:00; NAVI_TRAFFIC. */
    private void applyNaviSettings() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        binding.naviView.setNaviMode(prefs.getInt("HEAD_DIRECTION", 0));
        int nightMode = prefs.getInt("NIGHT_MODE", 0);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // With mode 2, at 17:59 the hour is 17 and the view is day; at 18:00, or at 5:59 (hour 5),
        // it is night.
        options.setNaviNight(nightMode == 1 || (nightMode == 2 && (hour < 6 || hour >= 18)));
        binding.naviView.setViewOptions(options);
        aMap.setTrafficEnabled(prefs.getBoolean("NAVI_TRAFFIC", true));
    }

    private void addExitButton(ViewGroup root) {
        TextView exit = new TextView(getContext());
        exit.setText(R.string.w1_exit_navi);
        exit.setTextColor(Color.WHITE);
        exit.setTextSize(15);
        exit.setGravity(Gravity.CENTER);
        // This is 12 dp in pixels; at density 2.0 it gives 24 px on the sides and 12 px at the top
        // and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        exit.setPadding(padding, padding / 2, padding, padding / 2);
        exit.setBackgroundResource(R.color.color_navi_bg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMargins(padding, padding, padding, padding);
        exit.setOnClickListener(v -> {
            // If bindOrderActivityView was never called, orderView is null and the button does
            // nothing.
            if (orderView != null) {
                orderView.showNaviFrag(false, true);
            }
        });
        root.addView(exit, params);
    }

    private void showCar(LatLng here) {
        carMarker = MapUtils.addOrShowMarker(aMap, carMarker, R.drawable.ic_car_nav, here);
        // Every fix resets the zoom to FOLLOW_ZOOM, so a zoom change made by hand lasts only until
        // the next fix.
        MapUtils.moveCamera(aMap, here, FOLLOW_ZOOM);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.naviView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving can happen when no view was created, so binding is checked here, unlike in the
        // other lifecycle calls.
        if (binding != null) {
            binding.naviView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the view is destroyed, so a later engine fix cannot reach
        // showCar with a destroyed map.
        naviHelper.removeAMapNaviListener(followCar);
        binding.naviView.onDestroy();
    }
}
