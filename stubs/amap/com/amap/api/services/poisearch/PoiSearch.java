// Stand-in of the AMap SDK (renderer/device/server not available here): keyword search over the places made so far and, around a centre, the places Android's Geocoder knows.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AsyncAnswer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** Category and city are not used: the known places carry neither. */
    public static class Query {
        private final String queryString;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) { this.queryString = query == null ? "" : query; }
        public String getQueryString() { return queryString; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageSize() { return pageSize; }
        /** Pages count from 1. */
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageNum() { return pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    /**
     * Places whose title or snippet holds the keyword (any place for an empty keyword); with a
     * bound, only those within its range, nearest first, each with its distance.
     */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        if (bound != null) { // places made here are remembered, so the loop below finds them
            for (Address a : GeocodeSearch.addressesNear(context, bound.getCenter(), query.getPageSize())) {
                if (a.getFeatureName() != null && !a.getFeatureName().isEmpty()) {
                    GeocodeSearch.poiOf(a, bound.getCenter());
                }
            }
        }
        String keyword = query.getQueryString().toLowerCase(Locale.ROOT);
        List<PoiItem> matched = new ArrayList<>();
        for (PoiItem poi : PoiItem.getKnownItems()) {
            if (!keyword.isEmpty() && !poi.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    && !poi.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (bound != null) {
                LatLonPoint c = bound.getCenter(), p = poi.getLatLonPoint();
                int distance = (int) AMapUtils.calculateLineDistance(new LatLng(c.getLatitude(), c.getLongitude()),
                        new LatLng(p.getLatitude(), p.getLongitude()));
                if (distance > bound.getRange()) {
                    continue;
                }
                poi.setDistance(distance);
            }
            matched.add(poi);
        }
        if (bound != null) {
            matched.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(matched.size(), (Math.max(1, query.getPageNum()) - 1) * size);
        return new PoiResult(query, new ArrayList<>(matched.subList(from, Math.min(matched.size(), from + size))),
                (matched.size() + size - 1) / size);
    }

    /** Answers on the main thread with code 1000, or 1901 and a null result without a query. */
    public void searchPOIAsyn() {
        AsyncAnswer.post(this::searchPOI, (result, rCode) -> {
            if (listener != null) {
                listener.onPoiSearched(result, rCode);
            }
        });
    }
}
