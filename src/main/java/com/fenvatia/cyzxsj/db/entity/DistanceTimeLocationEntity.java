/*
 * Holds one location fix for an order: its coordinates and time, tied to the order by order id and
 * service type. The constructor fills every field except id, which stays null until the DAO
 * inserts the row and writes the new key back.
 */
package com.fenvatia.cyzxsj.db.entity;

/**
 * A raw location fix taken during an order.
 */
public class DistanceTimeLocationEntity {
    /**
     * null until inserted, and the DAO leaves it unbound so the database assigns it.
     */
    Long id;
    int orderId;
    int serviceType;
    double lat;
    double lng;
    long time;

    public DistanceTimeLocationEntity() {
    }

    public DistanceTimeLocationEntity(int orderId, int serviceType, double lat, double lng, long time) {
        this.orderId = orderId;
        this.serviceType = serviceType;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getServiceType() {
        return serviceType;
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
