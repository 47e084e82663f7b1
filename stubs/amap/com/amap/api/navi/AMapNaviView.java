// Stand-in of the AMap SDK (renderer/device/server not available here): a plain view wrapping one MapView, keeping the navigation mode and view options (night mode darkens it).
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

public class AMapNaviView extends FrameLayout {
    public static final int CAR_UP_MODE = 0;
    public static final int NORTH_UP_MODE = 1;

    private final MapView mapView;
    /**
     * Only stored and read back: unlike the SDK's navigation view, setting north-up or car-up here
     * never turns the map.
     */
    private int naviMode = CAR_UP_MODE;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() { return mapView.getMap(); }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    /** CAR_UP_MODE or NORTH_UP_MODE. */
    public void setNaviMode(int naviMode) { this.naviMode = naviMode; }
    public int getNaviMode() { return naviMode; }

    public void setViewOptions(AMapNaviViewOptions viewOptions) {
        this.viewOptions = viewOptions;
        // Night mode only changes this view's background colour; the SDK's view also applies the
        // other options, which this stub ignores.
        mapView.setBackgroundColor(viewOptions.isNaviNight() ? 0xff2b3440 : 0xfff5f3ef);
    }

    public AMapNaviViewOptions getViewOptions() { return viewOptions; }
}
