/*
 * Exercises the local persistence of TakeOrderBean and DistanceTimeEntity in DrApp's greenDAO
 * session. Orders are built from a fixed JSON through HttpManager's Gson. The first test copies an
 * order through a Parcel and checks that insertOrReplace keys rows by order id and service type.
 * The second test stores track points and checks the totals row's summed distance and waiting
 * time.
 */
package com.fenvatia.cyzxsj.db.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.huage.http.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local order cache of DrApp's greenDAO session (DaoMaster, OrderDaoSession). */
@RunWith(RobolectricTestRunner.class)
public class OrderCacheTest {

    /**
     * Each call parses a fresh object with id 7, serviceType 2, status 9 and waitTime 60000.
     */
    private static TakeOrderBean order() {
        return HttpManager.getInstance().getGson().fromJson(
                "{\"id\":7,\"serviceType\":2,\"status\":9,\"destination\":\"东站\",\"waitTime\":60000}",
                TakeOrderBean.class);
    }

    @Test
    public void takeOrderBeanIsReplacedByIdAndType() {
        order().insertOrReplace();
        // The order screens get it through a parcel and store it again with a new status.
        Parcel parcel = Parcel.obtain();
        order().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TakeOrderBean copy = TakeOrderBean.CREATOR.createFromParcel(parcel);
        copy.setStatus(3);
        copy.insertOrReplace();
        // Clearing the session's identity cache makes the lookup below read the stored row instead
        // of returning an object held in memory.
        DrApp.getInstance().getDaoSession().clear();

        TakeOrderBean stored = TakeOrderBean.getByOrderIdAndType(7, 2);
        assertEquals(3, stored.getStatus());
        assertEquals("东站", stored.getDestination());
        assertEquals(60000, stored.getWaitTime());
        // There is a single row for (7, 2), so the copy with status 3 replaced the first insert
        // rather than adding another row.
        assertEquals(1, DrApp.getInstance().getDaoSession().getTakeOrderBeanDao().count());
        // The same id with another type, 6, finds nothing.
        assertNull(TakeOrderBean.getByOrderIdAndType(7, 6));
    }

    @Test
    public void trackPointsSumDistanceAndNoFixTicksSumWaiting() {
        TakeOrderBean order = order();
        DistanceTimeEntity.insert(order, 30.000, 120.0, 1000);
        DistanceTimeEntity.insert(order, 30.001, 120.0, 2000);
        // A tick without a fix, at 0,0, is not stored as a point (only 3 remain). Its gap from the
        // last fix counts as waiting: 47000 − 2000 = 45000, added to the order's 60000.
        DistanceTimeEntity.insert(order, 0, 0, 47000);
        DistanceTimeEntity.insert(order, 30.002, 120.0, 48000);

        List<DistanceTimeEntity> points = DistanceTimeEntity.getAllByOrderIdAndType(7, 2);
        assertEquals(3, points.size());
        assertEquals(30.001, points.get(1).getLat(), 1e-9);
        assertEquals(48000, points.get(2).getLastLocationTime());
        DistanceTimeEntity totals = DistanceTimeEntity.getByOrderIdAndType(7, 2);
        // The distance sums the two 0.001° latitude steps, 30.000 → 30.001 → 30.002, to about
        // 221.7, within a tolerance of 0.5; the no-fix tick adds nothing.
        assertEquals(221.7, totals.getDistance(), 0.5);
        assertEquals(60000 + 45000, totals.getWaitTime());
    }
}
