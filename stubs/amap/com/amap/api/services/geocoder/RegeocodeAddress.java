// Stand-in of the AMap SDK (renderer/device/server not available here): the address of a point, as Android's Geocoder gives it or else the coordinates.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String formatAddress = "";
    String province = "";
    String city = "";
    String district = "";
    String adCode = "";
    final List<PoiItem> pois = new ArrayList<>();

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }

    /** Android's Address has no division code: its postal code stands in. */
    public String getAdCode() { return adCode; }

    /** The named place at the point, when the Geocoder knows one; otherwise empty. */
    public List<PoiItem> getPois() { return pois; }
}
