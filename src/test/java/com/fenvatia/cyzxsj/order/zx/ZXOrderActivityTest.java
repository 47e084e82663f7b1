/*
 * Runs driver 3's ZX trip 301 through its screen against the stub server, on real schedulers
 * because OrderHost is not used. Each test signs in with a GPS fix at HERE and answers the
 * unfinished-order dialog to get ZXOrderActivity. startTrip then hands the main screen's follow-up
 * intent back to that same screen. Rows are read off the RecyclerView as "address state" strings
 * and buttons are pressed row by row, so each assertion follows the list's order after a server
 * step. Some tests first call the API as the stored driver to put lines in given states before the
 * screen opens.
 */
package com.fenvatia.cyzxsj.order.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.push.getui.GTPushIntentService;
import com.fenvatia.cyzxsj.order.zx.test.ZXTestActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubserver.OrderCalls;
import stubserver.StubServer;

/**
 * J51–J57: driver 3's ZX trip 301 (lines 311, 312, 313 waiting to start, in that order), opened
 * from the main screen's "有进行中的订单" dialog, with the driver at 34.79,113.66.
 */
@RunWith(RobolectricTestRunner.class)
public class ZXOrderActivityTest {
    private static final LatLng HERE = new LatLng(34.79, 113.66);
    private StubServer server;
    private OrderCalls orders;
    /**
     * Kept from open() because startTrip waits for the main screen to start the order screen
     * again.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        orders = server.state().orders();
    }

    @After
    public void tearDown() {
        MainHost.closeAll();
        server.stop();
    }

    /**
     * The fix is given before sign-in so the location cache already holds HERE when the trip
     * screen asks. The screen opened through "现在出发" is expected to be ZXOrderActivity.
     */
    private ZXOrderActivity open() {
        AppHost.gpsFix(HERE.latitude, HERE.longitude);
        main = MainHost.start("13800000003", "zx123456");
        MainHost.clickInDialog("现在出发");
        return (ZXOrderActivity) MainHost.next(main);
    }

    /** Taps 开始行程; the main screen re-reads the trip and starts the order screen, which takes it as a new intent. */
    private void startTrip(ZXOrderActivity zx) {
        MainHost.click(zx.getWindow().getDecorView(), "开始行程");
        // Waits up to 3 s for the main screen's new intent. It is delivered to the same controller
        // as onNewIntent, not as a second activity, so zx stays the screen under test.
        Intent again = MainHost.started(main, 3000);
        assertEquals(ZXOrderActivity.class.getName(), again.getComponent().getClassName());
        MainHost.controller(zx).newIntent(again);
        AppHost.idle(300);
    }

    /**
     * Only children holding tv_line_address count as passenger rows, so other items in the
     * RecyclerView are skipped. Only laid-out children are seen.
     */
    private static List<View> rowViews(Activity zx) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = zx.findViewById(R.id.xrv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_line_address) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Each row as "address state". */
    private static List<String> rows(Activity zx) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(zx)) {
            rows.add(((TextView) row.findViewById(R.id.tv_line_address)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_line_status)).getText());
        }
        return rows;
    }

    /** Taps the button of the first row that shows it. */
    private static void tap(Activity zx, String button) {
        for (View row : rowViews(zx)) {
            TextView handle = row.findViewById(R.id.tv_handle);
            if (handle.isShown() && button.contentEquals(handle.getText())) {
                handle.performClick();
                AppHost.idle(800);
                return;
            }
        }
        throw new AssertionError("no row shows " + button + ": " + rows(zx));
    }

    /**
     * Throws on an empty list, so a test that expects speech fails there when nothing was said.
     */
    private static String last(List<String> spoken) {
        return spoken.get(spoken.size() - 1);
    }

    /** The text of the QR code in the dialog on top. */
    static String qrCode() throws Exception {
        // Assumes the latest dialog's iv_qrcode holds a BitmapDrawable. The pixels go through
        // luminance, HybridBinarizer and QRCodeReader, and decode throws when no code is found.
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Steps the signed-in driver already took on the line (as from the order details screen). */
    private static void advance(int line, int... states) {
        for (int state : states) {
            // Uses service type 61 with an empty destination and the point HERE. Every step must
            // answer 200, or the setup fails before the screen opens.
            assertEquals(200, ApiServices.OrderApi.getInstance()
                    .updateOrderStatus(line, 61, state, "", "", HERE.latitude, HERE.longitude).toBlocking().single().getCode());
        }
    }

    @Test
    public void linesAreListedWithTheirStatesFinishedOnesLastInTheirOrder() {
        AppHost.storeLoggedInDriver("13800000003", "zx123456");
        advance(311, 10, 9, 3, 11);
        orders.cancelByPassenger(312);
        ZXOrderActivity zx = open();
        assertEquals(Arrays.asList("郑州东站 待出发", "开封市龙亭区 行程结束", "开封北站 已取消"), rows(zx));
        assertEquals("80.0", ((TextView) zx.findViewById(R.id.tv_amount)).getText().toString()); // 311's and 313's seats, 40 each
        // Nothing has started, so the start button shows and the navigation bar does not.
        assertEquals(View.VISIBLE, zx.findViewById(R.id.tv_starttrip).getVisibility());
        assertEquals(View.GONE, zx.findViewById(R.id.rl_navi).getVisibility());
    }

    @Test
    public void startingTheTripMovesOnlyTheWaitingLinesInOneCall() {
        AppHost.storeLoggedInDriver("13800000003", "zx123456");
        advance(311, 10);
        ZXOrderActivity zx = open();
        AMapLocation fix = LocationCache.getmIntance().getmLocation();
        // With the cached fix removed, the tap stops at a toast and makes no batch call.
        LocationCache.getmIntance().setmLocation(null); // no fix yet: nothing is sent
        MainHost.click(zx.getWindow().getDecorView(), "开始行程");
        assertEquals("未获取到定位，请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(orders.batchCalls().isEmpty());

        LocationCache.getmIntance().setmLocation(fix);
        startTrip(zx);
        assertEquals("行程开始，请安全驾驶", last(MainHost.spoken()));
        List<String> batches = orders.batchCalls();
        assertEquals(Arrays.asList("312,313"), batches);
        assertEquals(10, orders.order(312).status);
        assertEquals(10, orders.order(313).status);
        // All three rows now show their pickup addresses at the pickup state.
        assertEquals(Arrays.asList("金水区花园路国基路口 接驾中", "金水区经三路农业路口 接驾中", "郑州东站 接驾中"), rows(zx));
        assertEquals(View.GONE, zx.findViewById(R.id.tv_starttrip).getVisibility());
        assertEquals(View.VISIBLE, zx.findViewById(R.id.rl_add_passenger).getVisibility());
    }

    @Test
    public void eachPassengerIsAdvancedByTheRowButtonUntilTheTripEnds() {
        ZXOrderActivity zx = open();
        startTrip(zx);
        AMapLocation fix = LocationCache.getmIntance().getmLocation();
        LocationCache.getmIntance().setmLocation(null);
        // Without a fix the row button is refused too, and the row keeps its state.
        tap(zx, "到达上车地点");
        assertEquals("未获取到定位，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals("金水区花园路国基路口 接驾中", rows(zx).get(0));
        LocationCache.getmIntance().setmLocation(fix);
        tap(zx, "到达上车地点");
        assertEquals("金水区花园路国基路口 待上车", rows(zx).get(0));
        tap(zx, "乘客已上车");
        // After boarding, the row shows the line's destination in place of the pickup.
        assertEquals("开封市龙亭区 行程中", rows(zx).get(0));
        tap(zx, "到达目的地");
        assertEquals("行程结束", last(MainHost.spoken()));
        assertEquals(11, orders.order(311).status);
        assertEquals(Arrays.asList("金水区经三路农业路口 接驾中", "郑州东站 接驾中", "开封市龙亭区 行程结束"), rows(zx));

        orders.cancelByPassenger(312); // no push reaches the phone: the server answers 7003
        // The server answers 7003 for 312, and the row turns cancelled and moves down.
        tap(zx, "到达上车地点");
        assertEquals("开封北站 已取消", rows(zx).get(0));

        tap(zx, "到达上车地点"); // 313
        tap(zx, "乘客已上车");
        tap(zx, "到达目的地");
        // Finishing the last live line speaks a different phrase, starts the main screen and
        // closes this one.
        assertEquals("行程结束，您可继续接单", last(MainHost.spoken()));
        assertEquals(MainActivity.class.getName(), MainHost.startedName(zx));
        assertTrue(zx.isFinishing());
    }

    /**
     * Sums the straight-line metres between consecutive points; fewer than two points gives 0.
     */
    private static float metres(LatLng... points) {
        float metres = 0;
        for (int i = 1; i < points.length; i++) {
            metres += AMapUtils.calculateLineDistance(points[i - 1], points[i]);
        }
        return metres;
    }

    @Test
    public void navigationPassesTheChosenPassengersNearestFirst() {
        ZXOrderActivity zx = open();
        startTrip(zx);
        MainHost.click(zx.getWindow().getDecorView(), "选择导航");
        // Navigation with no passenger ticked only shows a toast.
        assertEquals("请手动勾选需要导航的乘客", ShadowToast.getTextOfLatestToast());
        rowViews(zx).get(0).findViewById(R.id.chb).performClick(); // 311, 4.5 km away
        rowViews(zx).get(1).findViewById(R.id.chb).performClick(); // 312, 2.9 km away
        AMapLocation fix = LocationCache.getmIntance().getmLocation();
        // With no fix there is no start point, so route planning fails and its retry is offered.
        // The fix goes back before the retry is tapped.
        LocationCache.getmIntance().setmLocation(null); // no fix: no start, so no route
        MainHost.click(zx.getWindow().getDecorView(), "前往导航");
        AppHost.idle(500);
        LocationCache.getmIntance().setmLocation(fix);
        MainHost.click(zx.getWindow().getDecorView(), "路径规划失败");
        MainHost.click(zx.getWindow().getDecorView(), "重试");
        AppHost.idle(500);

        LatLng p311 = new LatLng(34.8240, 113.6870), p312 = new LatLng(34.7735, 113.6845), end = new LatLng(34.8131, 114.3486);
        String nearestFirst = String.format(Locale.CHINA, "%.1f", metres(HERE, p312, p311, end) / 1000);
        // The two visiting orders must differ at 0.1 km, so the spoken total shows which one was
        // planned. Here that is HERE, then 312, then 311, then the trip's end.
        assertNotEquals(nearestFirst, String.format(Locale.CHINA, "%.1f", metres(HERE, p311, p312, end) / 1000));
        String said = String.join("|", MainHost.spoken());
        assertTrue(said, said.contains("开始导航，全程" + nearestFirst + "公里"));
        assertTrue(zx.isShowNaviFrag());
        assertEquals("选择导航", ((TextView) zx.findViewById(R.id.btn_navi)).getText().toString());
    }

    @Test
    public void aTripWithoutDestinationSaysSoInsteadOfNavigating() {
        // A zero end latitude makes the trip count as having no destination.
        orders.order(301).endLatitude = 0;
        ZXOrderActivity zx = open();
        startTrip(zx);
        MainHost.click(zx.getWindow().getDecorView(), "选择导航");
        rowViews(zx).get(2).findViewById(R.id.chb).performClick();
        MainHost.click(zx.getWindow().getDecorView(), "前往导航");
        assertEquals("没有目的地", ShadowToast.getTextOfLatestToast());
        // An empty dialog text means no dialog is left on top after the refusal.
        assertEquals("", MainHost.dialog()); // no progress left showing
        assertFalse(zx.isShowNaviFrag());
    }

    @Test
    public void addPassengerShowsTheQrCodeOfTheDriversLine() throws Exception {
        ZXOrderActivity zx = open();
        startTrip(zx);
        MainHost.click(zx.getWindow().getDecorView(), "添加乘客");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("请乘客扫码上车"));
        assertEquals("https://order.example/QRCodeOrder?driverId=3&lineId=1", qrCode());
        MainHost.clickInDialog("关闭");
        assertEquals("", MainHost.dialog());
    }

    @Test
    public void aPassengersCancelPushUpdatesTheListAndTheLastOneClosesTheScreen() {
        ZXOrderActivity zx = open();
        startTrip(zx);
        assertTrue(AppHost.ownBroadcastsOnly(GTPushIntentService.ACTION_PUSH_ORDER_CANCEL));
        // cancelByPassenger returns the push payload that the server would send. It is delivered
        // straight to the screen, and the cancelled row moves last.
        PushManager.deliver(zx, orders.cancelByPassenger(312).getBytes(StandardCharsets.UTF_8));
        AppHost.idle(500);
        assertEquals("订单已取消", last(MainHost.spoken()));
        assertEquals(Arrays.asList("金水区花园路国基路口 接驾中", "郑州东站 接驾中", "开封北站 已取消"), rows(zx));

        // Once the remaining two lines are cancelled, no line is left to run. The screen speaks
        // that and finishes.
        PushManager.deliver(zx, orders.cancelByPassenger(311).getBytes(StandardCharsets.UTF_8));
        PushManager.deliver(zx, orders.cancelByPassenger(313).getBytes(StandardCharsets.UTF_8));
        AppHost.idle(500);
        assertEquals("有订单已取消，当前没有可进行的订单了", last(MainHost.spoken()));
        assertTrue(zx.isFinishing());
    }

    @Test
    public void theTestListShowsItsRows() {
        // The test list is opened directly by its intent, not through the main screen.
        Activity list = MainHost.open(new Intent(AppHost.app(), ZXTestActivity.class));
        AppHost.idle(300);
        String shown = AppHost.describe(list);
        // The title, the first rows and row 19 must all appear in the description of the screen.
        assertTrue(shown, shown.contains("[行程列表] [测试0] [测试1]") && shown.contains("[测试19]"));
    }
}
