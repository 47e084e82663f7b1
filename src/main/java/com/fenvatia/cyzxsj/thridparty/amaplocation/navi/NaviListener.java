package com.fenvatia.cyzxsj.thridparty.amaplocation.navi;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;

/**
 * A navigation listener that ignores the engine's events, except that with voice enabled it
 * speaks the navigation texts (queued, see TtsController.startNaviSpeaking). Subclasses override
 * the events they use. Voice is off by default, so only the listener that asks for it speaks.
 */
public abstract class NaviListener implements AMapNaviListener {
    private boolean voiceEnable;

    public void setVoiceEnable(boolean voiceEnable) {
        this.voiceEnable = voiceEnable;
    }

    @Override
    public void onGetNavigationText(String text) {
        if (voiceEnable) {
            TtsController.getInstance().startNaviSpeaking(text, null);
        }
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }
}
