package com.fenvatia.cyzxsj.db.entity;

import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.db.entity.OrderTraceEntityDao.Properties;

/**
 * The trace of a finished trip (JSON list of OrderTraceBean) with its distance (m) and waiting
 * time (ms); one row per order id and service type.
 */
public class OrderEntity {
    Long id;
    int orderId;
    int serviceType;
    String traceArray;
    double distance;
    long waitTime;

    public OrderEntity() {
    }

    /**
     * Stores the order's trace, replacing an earlier one; distance and waiting time come from the
     * recorded totals when given.
     */
    public static void insert(int orderId, int serviceType, String traceJson, DistanceTimeEntity totals) {
        OrderEntity entity = new OrderEntity();
        entity.orderId = orderId;
        entity.serviceType = serviceType;
        entity.traceArray = traceJson;
        if (totals != null) {
            entity.distance = totals.getDistance();
            entity.waitTime = totals.getWaitTime();
        }
        dao().insertOrReplace(entity);
    }

    public static OrderEntity getByOrderIdAndType(int orderId, int serviceType) {
        return dao().queryBuilder()
                .where(Properties.OrderId.eq(orderId), Properties.ServiceType.eq(serviceType))
                .unique();
    }

    private static OrderTraceEntityDao dao() {
        return DrApp.getInstance().getDaoSession().getOrderTraceEntityDao();
    }

    public String getTraceArray() {
        return traceArray;
    }

    public double getDistance() {
        return distance;
    }

    public long getWaitTime() {
        return waitTime;
    }

    @Override
    public String toString() {
        return "OrderEntity{orderId=" + orderId + ", serviceType=" + serviceType + ", distance=" + distance
                + ", waitTime=" + waitTime + ", traceArray=" + traceArray + "}";
    }
}
