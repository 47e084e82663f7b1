// Stand-in of the AMap SDK (renderer/device/server not available here): a named place; the places made through the constructor are remembered for PoiSearch.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiItem implements Parcelable {
    private static final int KNOWN_MAX = 500;
    /**
     * The registry is stub-only. It is keyed by title and the point's text, so a same-titled place
     * at equal coordinates replaces the entry but keeps its position. Past 500 entries, the one
     * first put in goes.
     */
    private static final Map<String, PoiItem> KNOWN = new LinkedHashMap<String, PoiItem>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, PoiItem> eldest) { return size() > KNOWN_MAX; }
    };

    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String adCode = "";
    private int distance = -1;

    /** The place is also remembered (the latest 500 distinct places), so a later PoiSearch can find it. */
    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this(poiId, point, title, snippet, true);
    }

    private PoiItem(String poiId, LatLonPoint point, String title, String snippet, boolean remember) {
        this.poiId = poiId == null ? "" : poiId;
        this.point = point;
        this.title = title == null ? "" : title;
        this.snippet = snippet == null ? "" : snippet;
        if (remember) {
            synchronized (KNOWN) {
                KNOWN.put(this.title + "@" + point, this);
            }
        }
    }

    /** Stand-in only: the places made so far, oldest first. */
    public static List<PoiItem> getKnownItems() {
        synchronized (KNOWN) { return new ArrayList<>(KNOWN.values()); }
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode == null ? "" : adCode; }

    /** Metres from the centre of the search that found it, or -1. */
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }

    @Override
    public String toString() { return title; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adCode);
        dest.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            // Places rebuilt from a parcel skip the registry.
            PoiItem item = new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()), in.readString(),
                    in.readString(), false);
            item.adCode = in.readString();
            item.distance = in.readInt();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
