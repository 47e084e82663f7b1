/*
 * Drives the main screen through MainHost, which signs a driver in, starts the app from the
 * launcher and returns the loaded MainActivity. Meanwhile the server started before each test
 * answers the app's calls and records them for MainCalls to read back. Each test acts through
 * taps, lifecycle steps, GPS fixes, push payloads and Messenger messages. It then checks the
 * views, toasts, spoken text, DrApp's static state and what the server kept. Every test relies on
 * setUp having started the server before MainHost.start.
 */
package com.fenvatia.cyzxsj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.main.mode.ZXModeActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.huage.utils.preference.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.kelin.mvvmlight.messenger.Messenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.MainCalls;
import stubserver.StubServer;

/** J09–J18, J101: tabs, notices, the online state, positions, the unfinished order, ZX mode, messages, DrApp's state. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced before each test by setUp and stopped after it, so no test reuses another's server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Closes the screens MainHost opened before stopping the server, so their pause, stop and
        // destroy run while the server is still up.
        MainHost.closeAll();
        server.stop();
    }

    /**
     * Reads the bundle stored under Bundle's class name and the TakeOrderBean stored in it under
     * that bean's class name. The class loader must be set before getParcelable so the bundle can
     * rebuild the bean. A missing bundle or bean ends in a NullPointerException that fails the
     * test.
     */
    private static int orderId(Intent intent) {
        Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
        bundle.setClassLoader(TakeOrderBean.class.getClassLoader());
        return bundle.<TakeOrderBean>getParcelable(TakeOrderBean.class.getName()).getId();
    }

    /**
     * The go-online button's label, which the tests read as the online state: 出车 while offline,
     * 听单中 while listening for orders.
     */
    private static String button(MainActivity main) {
        return ((TextView) main.findViewById(R.id.go_online)).getText().toString();
    }

    /**
     * Checks the three tab titles, that the middle tab (index 1) is selected on start and that
     * JPush is registered and running. A first back press only toasts; the second finishes the
     * screen and stops push.
     */
    @Test
    public void threeTabsOpenOnTheLineTabAndBackTwiceLeavesWithPushOff() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("我的 城际专线 订单", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(JPushInterface.getRegistrationID(main).isEmpty() || JPushInterface.isPushStopped(main));
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(JPushInterface.isPushStopped(main));
        // Once the screen has left, PushManager.deliver is expected to return false for a msgType
        // 8 payload.
        assertFalse(PushManager.deliver(main, "{\"msgType\":8}".getBytes()));
    }

    @Test
    public void theNoticeBarShowsTheUnreadNoticesOpensOneAndCloses() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        ViewFlipper marquee = main.findViewById(R.id.marquee_view);
        assertEquals(2, marquee.getChildCount()); // the third is read
        assertEquals(" [平台服务费调整通知]", MainHost.texts(marquee.getCurrentView()));
        // Tapping the shown notice must ask for WebViewActivity within 2000 ms, carrying the
        // notice's url and title as extras.
        marquee.getCurrentView().performClick();
        Intent page = MainHost.started(main, 2000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/html/notice-1.html"));
        assertEquals("平台服务费调整通知", page.getStringExtra("title"));
        // The close label hides the whole notice container, not only the flipper.
        MainHost.click(main, "关闭");
        assertEquals(View.GONE, main.findViewById(R.id.notice_container).getVisibility());
    }

    @Test
    public void goingOnlineAndOfflineIsSpokenKeptByTheServerAndRestored() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        assertEquals("出车", button(main));
        MainHost.click(main, "出车");
        assertEquals("听单中", button(main));
        // onlineBigType(2) is expected to read 3 once online and -1 after 收车 below; going online
        // is also spoken.
        assertEquals(3, MainCalls.of(server.state()).onlineBigType(2));
        assertTrue(DrApp.isOnline());
        assertEquals("开始接单", MainHost.lastSpoken());

        MainHost.controller(main).pause().stop(); // meanwhile the server takes the driver offline
        // The offline call goes straight through ApiServices while the screen is stopped, blocking
        // until the server answers; code 200 confirms it took effect.
        assertEquals(200, ApiServices.OrderApi.getInstance().httpOffLine().toBlocking().single().getCode());
        MainHost.controller(main).restart().start().resume();
        // On coming back, the screen is expected to ask the server within the 800 ms idle and drop
        // to 出车, clearing DrApp's online flag as well.
        AppHost.idle(800);
        assertEquals("出车", button(main));
        assertFalse(DrApp.isOnline());

        MainHost.click(main, "出车");
        // Going online and then closing every screen means the fresh start below must bring back
        // 听单中 rather than keep it from the old screen.
        MainHost.closeAll();
        main = MainHost.start("13800000002", "driver888"); // a new start restores the online state
        assertEquals("听单中", button(main));
        MainHost.click(main, "收车");
        assertEquals("出车", button(main));
        assertEquals(-1, MainCalls.of(server.state()).onlineBigType(2));
        assertEquals("停止接单", MainHost.lastSpoken());
    }

    @Test
    public void goingOfflineWithAnOrderUnderWayIsRefusedWithItsReason() {
        // The driver is stored before the direct API call so that call goes out as this driver.
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        // Leaves order 101 under way for this driver before the screen opens, so 收车 below is
        // refused.
        ApiServices.OrderApi.getInstance().updateOrderStatus(101, 21, 10, "", "", 31.2, 121.4).toBlocking().single();
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main, "出车");
        MainHost.click(main, "收车");
        // The refusal reason is both toasted and spoken word for word, the button stays 听单中 and
        // onlineBigType(1) still reads 2.
        String reason = ShadowToast.getTextOfLatestToast();
        assertTrue(reason, reason.contains("正在进行中"));
        assertEquals(reason, MainHost.lastSpoken());
        assertEquals("听单中", button(main));
        assertEquals(2, MainCalls.of(server.state()).onlineBigType(1));
    }

    @Test
    public void positionsAreUploadedEveryFiveSecondsOnlyWhileOnline() {
        // Kept so the end of the test can check that the location listeners were removed.
        LocationManager locations = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        AppHost.gpsFix(31.2304, 121.4737);
        MainActivity main = MainHost.start("13800000002", "driver888");
        // 5.5 s covers a whole 5 s period while offline, yet no fix may reach the server.
        AppHost.idle(5500);
        MainCalls calls = MainCalls.of(server.state());
        assertEquals(0, calls.fixes(2).size());

        MainHost.click(main, "出车");
        AppHost.idle(6500); // trace start, timer ticks at 1 s and 6 s
        // At least three fixes: the one sent when the trace starts plus the ticks at 1 s and 6 s.
        assertTrue(calls.fixes(2).size() >= 3);
        AppHost.gpsFix(31.2404, 121.4837); // the trace hands on each new fix
        AppHost.idle(500);
        // The newest recorded fix must carry the new latitude within 1e-6 after only 500 ms, well
        // before the next 5 s tick.
        assertEquals(31.2404, calls.fixes(2).get(calls.fixes(2).size() - 1).lat, 1e-6);
        assertTrue(calls.fixes(2).stream().allMatch(f -> f.online));

        MainHost.click(main, "收车");
        // Count taken right after going offline; the 6 s wait covers a whole timer period, so any
        // further upload would raise it.
        int all = calls.fixes(2).size();
        AppHost.gpsFix(31.2504, 121.4937);
        AppHost.idle(6000);
        assertEquals(all, calls.fixes(2).size());
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty()); // the trace stopped
    }

    @Test
    public void withGpsOffTheDialogSendsTheDriverToTheSettings() {
        LocationManager locations = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider disabled in Robolectric's shadow, the start is expected to show
        // the GPS dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = MainHost.start("13800000002", "driver888");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("您的手机未打开GPS，请打开"));
        MainHost.clickInDialog("去打开");
        // 去打开 must start the location source settings for a result, and afterwards dialog()
        // returns "" because no dialog shows.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals("", MainHost.dialog());
    }

    @Test
    public void anOrderInServiceIsSharedAndItsDialogOpensTheOrderScreen() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        ApiServices.OrderApi api = ApiServices.OrderApi.getInstance();
        // Two status updates and the start call put order 101 in service before the main screen
        // opens; the start must answer 200 or the rest of the test proves nothing.
        api.updateOrderStatus(101, 21, 10, "", "", 31.2, 121.4).toBlocking().single();
        api.updateOrderStatus(101, 21, 9, "", "", 31.2, 121.4).toBlocking().single();
        assertEquals(200, api.updateOrderStatus_orderStart(101, 2, "").toBlocking().single().getCode());
        MainActivity main = MainHost.start("13800000001", "abc12345");
        // On start, the screen shows the in-progress dialog and records the order's id, its big
        // type 2 and the in-service distance flag in DrApp.
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("有进行中的订单"));
        assertEquals(101, DrApp.getCurrentOrderId());
        assertEquals(2, DrApp.getCurrentOrderBigType());
        assertTrue(DrApp.isNeedCalDistanceInService());

        MainHost.clickInDialog("现在出发");
        Intent order = MainHost.started(main, 2000);
        assertEquals(CommonOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, orderId(order));
        // Opening the order screen clears the distance flag again.
        assertFalse(DrApp.isNeedCalDistanceInService());
    }

    @Test
    public void aZxTripOpensTheZxOrderScreenAndZxModeOpensFromTheMainScreen() {
        // This account's start shows the in-progress dialog at once, and 现在出发 opens the ZX order
        // screen for order 301.
        MainActivity main = MainHost.start("13800000003", "zx123456");
        MainHost.clickInDialog("现在出发");
        Intent order = MainHost.started(main, 2000);
        assertEquals(ZXOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(301, orderId(order));
        MainHost.click(main, "专线模式");
        assertEquals(ZXModeActivity.class.getName(), MainHost.startedName(main));
    }

    @Test
    public void keepScreenOnAndCloseMessagesAct() {
        AppHost.storeLoggedInDriver("13800000002", "driver888");
        // Put after the driver is stored and before the start, so the screen finds it while
        // opening.
        PreferenceUtils.getInstance().put("SCREEN_LIGHT", true);
        MainActivity main = MainHost.start("13800000002", "driver888");
        int on = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(on, main.getWindow().getAttributes().flags & on);
        // Token 1214 carries a boolean that clears or sets FLAG_KEEP_SCREEN_ON; masking the window
        // flags with it isolates that one bit.
        Messenger.getDefault().send(false, 1214);
        assertEquals(0, main.getWindow().getAttributes().flags & on);
        Messenger.getDefault().send(true, 1214);
        assertEquals(on, main.getWindow().getAttributes().flags & on);
        // Token 1212 with no payload is expected to finish the main screen.
        Messenger.getDefault().sendNoMsg(1212);
        assertTrue(main.isFinishing());
    }
}
