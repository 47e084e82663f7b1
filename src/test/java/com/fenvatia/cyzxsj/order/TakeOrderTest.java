/*
 * Tests the new-order offer screen, which opens when the server pushes an order to a driver who is
 * online. One test checks what the offer shows and says, then takes it and follows it to the order
 * screen. The other makes the offer fail twice: once because a second driver takes it first
 * through the API, once because the passenger cancels it on the server. In both failures the
 * screen shows a toast and closes. OrderHost supplies the stub server, the push, the next screen
 * and a test clock.
 */
package com.fenvatia.cyzxsj.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.bean.LoginBean;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.take.TakeOrderActivity;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J36: a new-order offer arrives by push, shows route and price, and is taken, lost or gone. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderTest {

    @Before
    public void setUp() throws Exception {
        OrderHost.setUp();
    }

    @After
    public void tearDown() {
        OrderHost.tearDown();
    }

    @Test
    public void anOfferShowsRouteAndPriceAndTakingItOpensTheOrder() {
        // Driver 2 goes online at a point about 1.2 km from order 403's pickup, which gives the
        // distance the dialog shows.
        MainActivity main = OrderHost.online("13800000002", "driver888", 31.2400, 121.4500);
        Activity take = OrderHost.offer(main, 403);
        assertEquals(TakeOrderActivity.class, take.getClass());
        // The dialog text, in reading order, is pickup, destination, distance from the driver and
        // estimated price, ending with the take button.
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("[上海火车站] [豫园] [豫园] [距您] [1.2公里] [预估] [19.5元] [接单]"));
        List<Marker> markers = ((MapView) take.findViewById(R.id.mapView)).getMap().getMapScreenMarkers();
        // The map holds two markers, and the second sits at the pickup's latitude.
        assertEquals(2, markers.size());
        assertEquals(31.2272, markers.get(1).getPosition().latitude, 1e-6);
        assertEquals("新订单，从上海火车站到豫园", OrderHost.said());

        MainHost.clickInDialog("接单");
        // Taking the offer starts the order screen while the offer screen finishes. The server
        // then has driver 2 on the order at status 2.
        Activity order = OrderHost.next(take);
        assertEquals(CommonOrderActivity.class, order.getClass());
        assertEquals("等待出发", AppHost.title(order));
        assertTrue(take.isFinishing());
        assertEquals(2, OrderHost.orders().order(403).driverId);
        assertEquals(2, OrderHost.orders().order(403).status);
    }

    @Test
    public void anOfferAnotherDriverTookOrThePassengerCancelledShowsWhyAndCloses() {
        MainActivity main = OrderHost.online("13800000002", "driver888", 31.2200, 121.4600);
        Activity take = OrderHost.offer(main, 402);
        // Order 402 goes to driver 1 between the offer and the tap, so this driver's take reaches
        // a server that has already given the order away.
        takeAs("13800000001", "abc12345", 402); // another driver is quicker
        // Here the take button on the map is tapped, not the one in the dialog, so both paths get
        // tried.
        MainHost.click(take.getWindow().getDecorView(), "接单"); // the button on the map
        assertEquals("订单已被其他司机接走", ShadowToast.getTextOfLatestToast());
        assertTrue(take.isFinishing());

        take = OrderHost.offer(main, 401);
        // The cancel is made only on the server, with no push, so the refusal shows up only when
        // the driver tries to take the order.
        OrderHost.orders().cancelByPassenger(401);
        MainHost.clickInDialog("接单");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(take.isFinishing());
        // The refused take leaves order 401 with no driver.
        assertEquals(0, OrderHost.orders().order(401).driverId);
    }

    /** Takes the order through the server as another driver would, then restores this driver's session. */
    private static void takeAs(String phone, String password, int orderId) {
        // The other driver's token stands in the preferences only for the one takeOrder call; the
        // saved token is put back afterwards.
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        String own = prefs.getString(ApiServices.KEY_TOKEN);
        // Logs in the way the app does, with the phone passed through encryptHttp and the password
        // as its MD5.
        LoginBean other = ApiServices.OrderApi.getInstance()
                .login(EncryptUtils.encryptHttp(phone), EncryptUtils.getMD5(password)).toBlocking().single().getData();
        prefs.put(ApiServices.KEY_TOKEN, other.getToken());
        assertEquals(200, ApiServices.OrderApi.getInstance().takeOrder(orderId, 2).toBlocking().single().getCode());
        prefs.put(ApiServices.KEY_TOKEN, own);
    }
}
