package com.fenvatia.cyzxsj.citylocation.locationmap;

import com.amap.api.services.core.PoiItem;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

public interface SelectLocationMapActivityView extends DriverActivityView {

    /** The city (ad code) the keyword search is limited to, null for anywhere. */
    String getAdCode();

    /** The driver picked this place: it is handed back to the caller. */
    void onPoiSelected(PoiItem poiItem);
}
