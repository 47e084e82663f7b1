/*
 * Tests an order's details screen: its texts and actions for each status, reloading on return, the
 * error view when loading fails, and calling the passenger or the company. It also covers going
 * back to the trip, where the common or the intercity screen receives the order the server
 * returns. Each test starts a stub server, opens the order tab through OrderScreens and opens a
 * seeded order. Some tests change the stub's order records directly between screen loads. Screens
 * are closed and the server is stopped after each test.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.huage.utils.encrypt.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import stubserver.OrderCalls;
import stubserver.StubServer;

/** J27 an order's details, J28 calls, J29 back to the trip, and the status texts by status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderDetailsTest {
    private StubServer server;
    private OrderCalls orders;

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

    @Test
    public void detailsShowTheOrderAreReloadedOnComingBackAndAFailedLoadShowsTheErrorViewUntilARetryLoads() throws Exception {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        Activity details = OrderScreens.openFromList(main, "陆家嘴");
        // Formats the order's own setout time the same way the screen does, so the expected text
        // does not hard-code a date.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(orders.order(103).setouttime));
        assertTrue(OrderScreens.texts(details), OrderScreens.texts(details).contains("[" + time + "] [未支付] [上车点] [陆家嘴] [目的地] [五角场]"
                + " [39.80] [元] [未支付] [行程已完成,费用已确认] [查看费用明细]"));

        orders.markPaid(103); // the passenger pays meanwhile
        // Coming back reloads from the server, so the payment just recorded shows.
        OrderScreens.comeBack(details);
        assertTrue(OrderScreens.texts(details), OrderScreens.texts(details).contains("[39.80] [元] [已支付] [行程已完成,费用已支付]"));
        // Once the order is paid, the cash confirmation is gone.
        assertFalse(OrderScreens.texts(details).contains("确认收取现金"));

        // With the server down, the reload on return fails, and only the title and the error view
        // remain.
        server.stop();
        OrderScreens.comeBack(details);
        assertEquals(" [订单详情] [加载失败，点击重试]", OrderScreens.texts(details));

        server = AppHost.startServer(); // reachable again: tapping the error view loads the details
        // The driver's login is stored again before the retry against the restarted server.
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        OrderScreens.tap(details, "加载失败，点击重试");
        assertTrue(OrderScreens.texts(details), OrderScreens.texts(details).contains("[陆家嘴] [目的地] [五角场] [39.80] [元] [未支付]"));
    }

    @Test
    public void eachStatusShowsItsTextAndItsActions() {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        OrderCalls.Order order = orders.order(101);
        // 150 minutes ahead, which status 2 shows as 还有2小时.
        order.setouttime = System.currentTimeMillis() + 150 * 60 * 1000;
        String[][] expected = { // status, its label and text, whether 前往行程 shows
                {"2", "[未开始]", "[距离出发时间还有2小时，请准时接驾]", "y"}, {"10", "[进行中]", "[已出发去接乘客,未到达上车地点]", "y"},
                {"9", "[进行中]", "[已到达起点,等待乘客上车]", "y"}, {"7", "[进行中]", "[等待中,等待乘客上车]", "y"},
                {"3", "[进行中]", "[已接到乘客,正在前往目的地]", "y"}, {"4", "[进行中]", "[已到达目的地,请尽快确认费用]", "y"},
                {"11", "[未支付]", "[未支付] [行程已完成,费用已确认] [查看费用明细]", ""}, {"5", "[已支付]", "[已支付] [行程已完成,费用已支付]", ""},
                {"6", "[已取消]", "[乘客已取消该订单。原因:无]", ""}, {"12", "[已完成]", "[行程已完成,乘客已评价]", ""}};
        // The record is changed in place, and the details screen is opened anew for each status so
        // it loads that status.
        for (String[] status : expected) {
            order.status = Integer.parseInt(status[0]);
            OrderDetailsActivity.startOrderDetails(main, "101");
            String texts = OrderScreens.texts(OrderScreens.opened(main, OrderDetailsActivity.class));
            assertTrue(status[0] + ":" + texts, texts.contains(status[1] + " [上车点] [人民广场]") && texts.contains(status[2]));
            assertEquals(status[0] + ":" + texts, status[3].equals("y"), texts.contains("[前往行程]"));
            // Only status 11 (unpaid) shows the payment reminder and cash actions.
            assertEquals(status[0] + ":" + texts, status[0].equals("11"), texts.contains("[提醒乘客支付] [>] [确认收取现金]"));
        }
    }

    @Test
    public void theAvatarCallsThePassengerAfterThePermissionAndTheContactLineCallsTheCompany() {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        Activity details = OrderScreens.openFromList(main, "陆家嘴");
        ArrayList<View> avatar = new ArrayList<>();
        // The avatar is found by its content description, since it has no text.
        details.getWindow().getDecorView().findViewsWithText(avatar, "乘客头像，点击联系乘客", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        avatar.get(0).performClick();
        // The first tap asks for the call permission instead of calling.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(AppHost.app()).getNextStartedActivity().getAction());
        assertTrue(AppHost.grantRequestedPermissions(details));
        // With the permission granted, the same tap places the call.
        avatar.get(0).performClick();
        assertCall("tel:13911110003");

        OrderScreens.tap(details, "拨打联系电话");
        // The company line first shows a dialog with the number; 呼叫 places the call.
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("[4008001234]"));
        MainHost.clickInDialog("呼叫");
        assertCall("tel:4008001234");
    }

    @Test
    public void goingToTheTripOpensTheCommonOrTheZxScreenWithTheOrderTheServerReturns() {
        Activity details = OrderScreens.openFromList(OrderScreens.orderTab("13800000001", "abc12345"), "人民广场");
        OrderScreens.tap(details, "前往行程");
        TakeOrderBean trip = trip(MainHost.started(details, 3000), CommonOrderActivity.class);
        // The phone travels encrypted and is decrypted here to compare.
        assertEquals("101 2 13911110001", trip.getId() + " " + trip.getStatus() + " " + EncryptUtils.decryptHttp(trip.getPhone()));

        MainHost.closeAll(); // an intercity passenger's order: the ZX screen gets the whole trip
        details = OrderScreens.openFromList(OrderScreens.orderTab("13800000003", "zx123456"), "金水区经三路农业路口");
        OrderScreens.tap(details, "前往行程");
        trip = trip(MainHost.started(details, 3000), ZXOrderActivity.class);
        // 3 is the number of intercity line entries the trip carries.
        assertEquals("301 3", trip.getId() + " " + trip.getZxLineBeen().size());
    }

    /**
     * Checks the started screen, then reads the trip stored under the class names as keys.
     */
    private static TakeOrderBean trip(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra(Bundle.class.getName()).getParcelable(TakeOrderBean.class.getName());
    }

    private static void assertCall(String uri) {
        // Waits so the call can start before reading the next started intent.
        AppHost.idle(300);
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(uri, call.getData().toString());
    }
}
