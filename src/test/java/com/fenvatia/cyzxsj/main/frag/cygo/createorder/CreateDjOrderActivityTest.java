/*
 * Creates a 代驾 order from the main screen. The form takes the pickup from the GPS fix, replaces it
 * and sets the destination through the map picker, shows the price estimate, checks the passenger
 * phone and, on success, opens the order screen and finishes. Fields are found by their hint with
 * withHint. The picker is driven by moving its map camera and tapping the listed place, and
 * AppHost.returnResult hands the pick back to the form. The driver must go online first, since the
 * create button only toasts before 出车.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.createorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.citylocation.locationmap.SelectLocationMapActivity;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.OrderCalls;
import stubserver.StubServer;

/**
 * J58: driver 1 (代驾) creates an order for a passenger. Without a geocoder answer a place is
 * named by its coordinates, as the AMap stand-in's reverse geocode names it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDjOrderActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        MainHost.closeAll();
        server.stop();
    }

    /**
     * Depth-first search for the first view whose hint equals the text; unlike MainHost.find, it
     * ignores visibility and compares hints rather than texts.
     */
    private static View withHint(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the field, drags the picker's map to the point and takes the place it lists there. */
    private static void pickOnMap(Activity form, String hint, double lat, double lng) {
        // The tapped field is expected to start the picker, which next() waits up to 8 s for and
        // then opens.
        withHint(form.getWindow().getDecorView(), hint).performClick();
        Activity picker = MainHost.next(form);
        assertEquals(SelectLocationMapActivity.class, picker.getClass());
        AppHost.idle(300);
        ((MapView) picker.findViewById(R.id.mapView)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        AppHost.idle(500);
        // The place is listed as its coordinates to six decimals, e.g. 31.223500,121.445200, so
        // the tapped label is built with the same format.
        MainHost.click(picker.getWindow().getDecorView(), String.format("%.6f,%.6f", lat, lng));
        // Hands the picker's result to the form, which then needs the 800 ms idle to refresh its
        // fields and estimate.
        AppHost.returnResult(picker, form);
        AppHost.idle(800);
    }

    /**
     * Fills the phone field, taps 确认下单 and waits 500 ms for the toast or the next screen.
     */
    private static void submit(Activity form, String phone) {
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        MainHost.click(form.getWindow().getDecorView(), "确认下单");
        AppHost.idle(500);
    }

    @Test
    public void anOrderIsCreatedFromTheFixAndTheMapWithTheServersEstimate() {
        OrderCalls orders = server.state().orders();
        orders.cancelByPassenger(101); // the driver has no order under way
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main.getWindow().getDecorView(), "创建订单");
        assertEquals("请上线后再创建订单", ShadowToast.getTextOfLatestToast());
        MainHost.click(main.getWindow().getDecorView(), "出车");
        MainHost.click(main.getWindow().getDecorView(), "创建订单");
        Activity form = MainHost.next(main);
        assertEquals(CreateDjOrderActivity.class, form.getClass());
        AppHost.idle(500);

        submit(form, "13912345678");
        assertEquals("请选择起点", ShadowToast.getTextOfLatestToast()); // no fix yet
        // Once the fix arrives, the pickup field shows it at six decimals.
        AppHost.gpsFix(31.2304, 121.4737);
        AppHost.idle(800);
        assertTrue(AppHost.describe(form), AppHost.describe(form).contains("[31.230400,121.473700]"));

        pickOnMap(form, "您在哪儿上车", 31.2235, 121.4452);
        pickOnMap(form, "您要去哪儿（选填）", 31.1942, 121.3206);
        // 12 km straight: 20 for the first 5 km, 3 a km beyond
        assertEquals("41.00", ((TextView) form.findViewById(R.id.tv_estimatedestimated_amount)).getText().toString());
        // 20 + (12 − 5) × 3 = 41.00, matching the estimate above; the amount row is visible once
        // both ends are set.
        assertTrue(form.findViewById(R.id.rl_amount).isShown());

        // The phone checks come in order: empty first, then a 10-digit number, before the 11-digit
        // one goes through.
        submit(form, "");
        assertEquals("请输入乘客手机号", ShadowToast.getTextOfLatestToast());
        submit(form, "1391234567");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        submit(form, "13912345678");
        assertEquals(CommonOrderActivity.class.getName(), MainHost.startedName(form));
        assertTrue(form.isFinishing());
        // The created order is expected at id 404 with the phone, driver 1, status 2, both ends as
        // coordinate text and the amount 41.0 from the estimate.
        OrderCalls.Order created = orders.order(404);
        assertEquals("13912345678 1 2 31.223500,121.445200 31.194200,121.320600 41.0",
                created.phone + " " + created.driverId + " " + created.status + " " + created.reservationAddress
                        + " " + created.destination + " " + created.amount);
    }
}
