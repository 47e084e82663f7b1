/*
 * Drives the order screen through an order's stages against the stub server that OrderHost sets up
 * and tears down around each test. Swipes on the slider move the order on, while the test moves
 * the car, the clock and the location fix. It then reads back the server's order, the screen's
 * texts and the spoken prompts. Tests either take a freshly offered order or resume one already at
 * a given status, car position and number of waited minutes. The fare checks wait for the value a
 * tick brings, and the navigation test draws the window to see which view is on top.
 */
package com.fenvatia.cyzxsj.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.citylocation.locationmap.SelectLocationMapActivity;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.finish.FinishOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.fenvatia.cyzxsj.thridparty.push.getui.GTPushIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import stubserver.OrderCalls.Order;

/** J37–J43, J45–J47, J60, J100: the order screen from setting out to the destination. */
@RunWith(RobolectricTestRunner.class)
public class CommonOrderTest {

    @Before
    public void setUp() throws Exception {
        OrderHost.setUp();
    }

    @After
    public void tearDown() {
        OrderHost.tearDown();
    }

    /**
     * The fare as shown, read once without waiting.
     */
    private static String amount(Activity order) {
        return ((TextView) order.findViewById(R.id.tv_amount)).getText().toString();
    }

    /** The fare once it is the wanted one: a tick's fare comes from the server. */
    private static String amount(Activity order, Predicate<String> wanted) {
        // Keeps reading the shown fare until wanted accepts it, then returns that text.
        return AppHost.awaited(() -> amount(order), wanted);
    }

    @Test
    public void departArriveAndBoardAreStoredOnTheServerAndAnnounced() {
        // A fresh offer of order 403, with the car at the given point, away from the pickup.
        Activity order = OrderHost.offered(403, 31.2400, 121.4500);
        assertEquals("等待出发", AppHost.title(order));
        assertTrue(AppHost.describe(order).contains("[出发去接乘客] [等待出发] [尾号0023]"));
        assertEquals(3, ((AMapNaviView) order.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size()); // car, pickup, destination
        Order onServer = OrderHost.orders().order(403);
        AMapLocation fix = LocationCache.getmIntance().getmLocation();
        LocationCache.getmIntance().setmLocation(null); // no fix yet: nothing is sent
        // Without a fix, the swipe that would set out leaves the status at 2.
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals("未获取到定位，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, onServer.status);

        LocationCache.getmIntance().setmLocation(fix);
        // With the fix back, the same swipe sends the departure, setting status 10 and a route to
        // the pickup.
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals(10, onServer.status);
        assertEquals("去接乘客", AppHost.title(order));
        assertEquals("开始导航，全程1.2公里，大约需要2分钟", OrderHost.said()); // to the pickup

        LocationCache.getmIntance().setmLocation(null);
        ShadowToast.reset();
        // The arrival swipe is also held back without a fix.
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals("未获取到定位，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, onServer.status);
        LocationCache.getmIntance().setmLocation(fix);
        // Moves the car to the pickup point, the same point the restart test starts at.
        OrderHost.at(31.2497, 121.4559);
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals(9, onServer.status);
        assertEquals("到达上车地点，等待乘客上车", OrderHost.said());
        assertTrue(AppHost.describe(order).contains("[等待乘客上车] [尾号0023] [电话] [目的地] [豫园] [等待中，5分钟后开始迟到计费]"));

        // The boarding swipe needs no move; the status becomes 3 and the route turns to the
        // destination.
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals(3, onServer.status);
        assertEquals("前往目的地", AppHost.title(order));
        assertEquals("开始导航，全程4.3公里，大约需要6分钟", OrderHost.said()); // to the destination
    }

    @Test
    public void theWaitingTextCountsFreeMinutesThenLateOnesAndAStartedTripCountsAsBoarded() {
        // Resumes an order at status 9 whose passenger has been waited for three minutes.
        Activity order = OrderHost.resumed(9, 31.2304, 121.4737, 3);
        TextView tips = order.findViewById(R.id.tv_tips);
        assertEquals("等待中，6分钟后开始迟到计费", tips.getText()); // 10 free minutes, 3 waited
        OrderHost.pass(60_000);
        assertEquals("等待中，5分钟后开始迟到计费", tips.getText());
        OrderHost.pass(6 * 60_000);
        // At ten minutes waited the free wait is over, and lateness counts from zero.
        assertEquals("已迟到0分钟", tips.getText());
        OrderHost.pass(2 * 60_000);
        assertEquals("已迟到2分钟", tips.getText());

        // The trip is started through the API, outside the screen, so the screen's next swipe
        // finds it already started.
        OrderHost.api().updateOrderStatus_orderStart(101, 2, "DJ0000101").toBlocking().single(); // started meanwhile
        OrderHost.swipe(order, R.id.shml_controller); // answered 6999
        assertEquals("前往目的地", AppHost.title(order));
    }

    @Test
    public void theLiveFareFollowsTheWaitedTimeAndTheMeasuredDistance() {
        // Twelve minutes waited, two beyond the ten free ones, which gives the +2 in the fare
        // below.
        Activity order = OrderHost.resumed(3, 31.2304, 121.4737, 12);
        // Six steps south; the returned length in metres feeds the expected fare.
        double metres = OrderHost.driveSouth(31.2304, 121.4737, 6);
        // Lets a fare tick happen after the drive.
        OrderHost.pass(5_000);
        // 代驾: 20 yuan with 5 km and 10 minutes of waiting, 3 a km and 1 a minute beyond
        double yuan = Math.round((20 + (metres / 1000 - 5) * 3 + 2) * 100) / 100.0;
        assertEquals(yuan + " 元", amount(order, (yuan + " 元")::equals));
        // One more step, from the point the six steps reached, adds more than a kilometre.
        OrderHost.driveSouth(31.2304 - 0.06, 121.4737, 1);
        OrderHost.pass(9_000);
        // Nine seconds later the fare has not been recomputed yet.
        assertEquals(yuan + " 元", amount(order));
        OrderHost.pass(1_000); // every 10 seconds
        // At the tenth second the fare changes, and by more than 3 yuan, since the extra stretch
        // of over a kilometre costs 3 a km.
        assertTrue(Double.parseDouble(amount(order, shown -> !shown.equals(yuan + " 元")).split(" ")[0]) > yuan + 3);
    }

    @Test
    public void theOrderItsPointsAndItsFareOutliveARestartOfTheScreen() {
        Activity order = OrderHost.offered(403, 31.2497, 121.4559); // at the pickup
        for (int i = 0; i < 3; i++) {
            OrderHost.swipe(order, R.id.shml_controller); // set out, arrive, on board
        }
        // Metres driven before the restart, kept to check the total.
        double metres = OrderHost.driveSouth(31.2497, 121.4559, 2);
        // Recreates the order screen from its saved state.
        order = OrderHost.restore(order);
        OrderHost.underWay();
        assertEquals("前往目的地", AppHost.title(order));
        // The locally stored order keeps status 3 across the restart.
        assertEquals(3, TakeOrderBean.getByOrderIdAndType(403, 3).getStatus());
        // Driving on after the restart adds to the same trip's distance.
        metres += OrderHost.driveSouth(31.2497 - 0.02, 121.4559, 2);
        OrderHost.pass(5_000);
        // 出租车: 12 yuan with 3 km, 2.5 a km beyond
        String fare = Math.round((12 + (metres / 1000 - 3) * 2.5) * 100) / 100.0 + " 元";
        assertEquals(fare, amount(order, fare::equals));
        // The server's distance in km covers both drives, so none was lost in the restart.
        assertEquals(metres / 1000, OrderHost.orders().order(403).realDistance, 0.001);
    }

    @Test
    public void aNewDestinationPickedOnTheMapReachesTheServerAndIsRoutedTo() {
        // Resumed at status 3, headed for the destination.
        Activity order = OrderHost.resumed(3, 31.2304, 121.4737, 0);
        new PoiItem("B000A8UIN8", new LatLonPoint(31.2155, 121.5510), "世纪公园", "上海市浦东新区锦绣路1001号"); // a place the map knows
        AMapLocation fix = LocationCache.getmIntance().getmLocation();
        LocationCache.getmIntance().setmLocation(null); // no fix: the picker searches anywhere
        ((ViewGroup) order.findViewById(R.id.tv_order_status).getParent()).getChildAt(1).performClick(); // the line "前往目的地"
        Activity picker = OrderHost.next(order);
        assertEquals(SelectLocationMapActivity.class, picker.getClass());
        LocationCache.getmIntance().setmLocation(fix);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("世纪");
        // Submitting from the keyboard runs the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(500);
        MainHost.click(picker.getWindow().getDecorView(), "世纪公园");
        assertTrue(picker.isFinishing());
        // Hands the picked place back to the order screen as the picker's result.
        AppHost.returnResult(picker, order);

        Order onServer = OrderHost.orders().order(101);
        // The name, the address detail and the longitude written to the server, joined into one
        // string.
        assertEquals("世纪公园 上海市浦东新区锦绣路1001号 121.551", onServer.destination + " " + onServer.endAddressDetail + " " + onServer.endLongitude);
        assertTrue(AppHost.describe(order).contains("[目的地] [世纪公园]"));
        assertEquals("开始导航，全程7.5公里，大约需要11分钟", OrderHost.said()); // the new way
    }

    @Test
    public void arrivalUploadsTheTraceSetsTheArrivalPointAndOpensTheFinishPage() {
        Activity order = OrderHost.resumed(3, 31.2304, 121.4737, 0);
        // Three steps south put the car at 31.2004, the arrival point checked below.
        OrderHost.driveSouth(31.2304, 121.4737, 3);
        OrderHost.swipe(order, R.id.shml_controller);

        Order onServer = OrderHost.orders().order(101);
        assertEquals(4, onServer.status);
        // The server keeps the car's last point as the end point.
        assertEquals(31.2004, onServer.endLatitude, 1e-6);
        List<DistanceTimeEntity> points = DistanceTimeEntity.getAllByOrderIdAndType(101, 2); // the start, the way, the arrival
        // The stored trace starts with the trip's starting point.
        assertEquals(31.2304, points.get(0).getLat(), 1e-9);
        // split with -1 keeps trailing empty parts, so the part count minus one is how often
        // "latitude" occurs, once for each uploaded point.
        assertEquals(points.size() - 1, onServer.trace.split("latitude", -1).length - 1); // the arrival is kept again after the upload
        // The local order keeps the same trace that was uploaded.
        assertEquals(onServer.trace, OrderEntity.getByOrderIdAndType(101, 2).getTraceArray());
        assertEquals("到达目的地，请确认行程费用后向乘客发起收款", OrderHost.said());
        assertTrue(order.isFinishing());
        assertEquals(FinishOrderActivity.class, OrderHost.next(order).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, to see what shows over the order card
    public void theNavigationViewOpensSpeaksItsPromptsAndCloses() {
        // Status 10, on the way to the pickup, which is 2.5 km away.
        Activity order = OrderHost.resumed(10, 31.2400, 121.4500, 0);
        // Opening navigation hides the toolbar.
        OrderHost.tap(order, "导航");
        FragmentManager fragments = ((CommonOrderActivity) order).getSupportFragmentManager();
        NaviFragment navi = (NaviFragment) fragments.findFragmentById(R.id.rl_frag_navi);
        assertEquals(View.GONE, order.findViewById(R.id.base_toolbar).getVisibility());
        assertEquals("开始导航，全程2.5公里，大约需要4分钟", OrderHost.said());
        // Moving the car updates its marker, the first one on the navigation map.
        OrderHost.at(31.2350, 121.4600);
        AMapNaviView view = navi.getView().findViewById(R.id.navi_view);
        assertEquals(31.2350, view.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6); // the car

        View exit = MainHost.find(order.getWindow().getDecorView(), "退出导航");
        assertEquals(order.getColor(R.color.color_navi_bg), shownAt(exit)); // not under the order card
        MainHost.click(order.getWindow().getDecorView(), "退出导航");
        assertNull(fragments.findFragmentById(R.id.rl_frag_navi));
        assertEquals(View.VISIBLE, order.findViewById(R.id.base_toolbar).getVisibility());
    }

    /** The colour the window shows just inside the view's top-left corner. */
    private static int shownAt(View view) {
        View window = view.getRootView();
        // Draws the whole window into a bitmap, so the sampled pixel shows whatever is drawn on
        // top at that point.
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Samples two pixels inside the corner, clear of the view's edge.
        return shown.getPixel(at[0] + 2, at[1] + 2);
    }

    @Test
    public void leavingTheOrderScreenAsksFirst() {
        // Signs the driver in and goes online at that point, so the screen finds the driver's
        // unfinished order.
        OrderHost.online("13800000001", "abc12345", 31.2400, 121.4500);
        Activity order = MainHost.open(new Intent(AppHost.app(), CommonOrderActivity.class)); // no order given: the unfinished one
        AppHost.idle(800);
        assertEquals("等待出发", AppHost.title(order));
        order.onBackPressed();
        // Leaving must be confirmed in a dialog that warns the mileage would be wrong.
        assertEquals(" [退出行程界面将会导致里程不准，确定退出？] [取消] [确定]", MainHost.dialog());
        MainHost.clickInDialog("取消");
        // Cancelling keeps the screen open.
        assertFalse(order.isFinishing());
        order.onBackPressed();
        MainHost.clickInDialog("确定");
        assertTrue(order.isFinishing());
    }

    @Test
    public void aPassengerCancelOrA7003AnswerClosesTheScreen() {
        // Resumed at status 10, before the pickup.
        Activity order = OrderHost.resumed(10, 31.2400, 121.4500, 0);
        assertTrue(AppHost.ownBroadcastsOnly(GTPushIntentService.ACTION_PUSH_ORDER_CANCEL));
        // The server cancels order 101 for the passenger, and the resulting push is delivered to
        // the screen.
        OrderHost.push(order, OrderHost.orders().cancelByPassenger(101));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("订单已取消", OrderHost.said());
        assertTrue(order.isFinishing());

        order = OrderHost.offered(403, 31.2400, 121.4500);
        OrderHost.orders().cancelByPassenger(403); // the push is lost
        ShadowToast.reset();
        // Without the push, the next swipe's answer tells the screen that the order is cancelled.
        OrderHost.swipe(order, R.id.shml_controller);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }
}
