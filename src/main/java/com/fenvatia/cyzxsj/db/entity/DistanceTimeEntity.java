package com.fenvatia.cyzxsj.db.entity;

import android.location.Location;

import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntityDao.Properties;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * One recorded point of a trip in service, with the distance (m) and waiting time (ms) summed up
 * to it. A point at 0,0 is the "no fix" tick: it adds the time since the row before to the
 * waiting time, no distance, and is no point of the trace.
 */
public class DistanceTimeEntity {
    Long id;
    int orderId;
    int serviceType;
    double lat;
    double lng;
    long lastLocationTime;
    double distance;
    long waitTime;

    public DistanceTimeEntity() {
    }

    /**
     * Records a point for the order. The first row starts from the order's own waiting time; a
     * real point adds the straight-line distance from the last real point.
     */
    public static void insert(TakeOrderBean order, double lat, double lng, long time) {
        DistanceTimeEntity last = getByOrderIdAndType(order.getId(), order.getServiceType());
        DistanceTimeEntity point = new DistanceTimeEntity();
        point.orderId = order.getId();
        point.serviceType = order.getServiceType();
        point.lat = lat;
        point.lng = lng;
        point.lastLocationTime = time;
        point.distance = last == null ? 0 : last.distance;
        point.waitTime = last == null ? order.getWaitTime() : last.waitTime;
        if (lat == 0 && lng == 0) {
            if (last != null) {
                point.waitTime += time - last.lastLocationTime;
            }
        } else {
            List<DistanceTimeEntity> lastReal = realPoints(point.orderId, point.serviceType)
                    .orderDesc(Properties.Id).limit(1).list();
            if (!lastReal.isEmpty()) {
                float[] metres = new float[1];
                Location.distanceBetween(lastReal.get(0).lat, lastReal.get(0).lng, lat, lng, metres);
                point.distance += metres[0];
            }
        }
        dao().insert(point);
    }

    /** The latest row of the order (its totals), or null. */
    public static DistanceTimeEntity getByOrderIdAndType(int orderId, int serviceType) {
        List<DistanceTimeEntity> last = dao().queryBuilder()
                .where(Properties.OrderId.eq(orderId), Properties.ServiceType.eq(serviceType))
                .orderDesc(Properties.Id).limit(1).list();
        return last.isEmpty() ? null : last.get(0);
    }

    /** The order's real points (no 0,0 ticks) in the order they were recorded. */
    public static List<DistanceTimeEntity> getAllByOrderIdAndType(int orderId, int serviceType) {
        return realPoints(orderId, serviceType).orderAsc(Properties.Id).list();
    }

    public static void insertOrReplace(DistanceTimeEntity entity) {
        dao().insertOrReplace(entity);
    }

    public static void deleteAll() {
        dao().deleteAll();
    }

    private static QueryBuilder<DistanceTimeEntity> realPoints(int orderId, int serviceType) {
        QueryBuilder<DistanceTimeEntity> builder = dao().queryBuilder();
        return builder.where(Properties.OrderId.eq(orderId), Properties.ServiceType.eq(serviceType),
                builder.or(Properties.Lat.notEq(0d), Properties.Lng.notEq(0d)));
    }

    private static DistanceTimeEntityDao dao() {
        return DrApp.getInstance().getDaoSession().getDistanceTimeEntityDao();
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getLastLocationTime() {
        return lastLocationTime;
    }

    public double getDistance() {
        return distance;
    }

    /** Sets the summed-up distance (m), whatever was measured. */
    public void setDistanceAnyway(double distance) {
        this.distance = distance;
    }

    public long getWaitTime() {
        return waitTime;
    }
}
