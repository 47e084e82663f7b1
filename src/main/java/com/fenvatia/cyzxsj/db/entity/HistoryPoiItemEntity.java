/*
 * Holds a picked place's title, snippet, coordinates and time. The five-argument constructor sets
 * all of them except id, and the getters read them. The no-argument constructor leaves every field
 * at its default, for a reader to fill in.
 */
package com.fenvatia.cyzxsj.db.entity;

/**
 * A place picked in a location search, kept as search history.
 */
public class HistoryPoiItemEntity {
    /**
     * Boxed so it can stay null until a row id is assigned.
     */
    Long id;
    String title;
    String snippet;
    double lat;
    double lng;
    long time;

    public HistoryPoiItemEntity() {
    }

    public HistoryPoiItemEntity(String title, String snippet, double lat, double lng, long time) {
        this.title = title;
        this.snippet = snippet;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
