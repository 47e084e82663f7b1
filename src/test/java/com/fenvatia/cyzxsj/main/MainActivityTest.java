package com.fenvatia.cyzxsj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.MainCalls;
import stubserver.StubServer;

/** J09–J13: the main screen's tabs, notices and the online state. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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

    @Test
    public void threeTabsOpenOnTheLineTabAndBackTwiceLeavesWithPushOff() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("我的 城际专线 订单", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(JPushInterface.isPushStopped(main));
        assertFalse(PushManager.deliver(main, "{\"msgType\":8}".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void theNoticeBarShowsTheUnreadNoticesOpensOneAndCloses() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        ViewFlipper marquee = main.findViewById(R.id.marquee_view);
        assertEquals(2, marquee.getChildCount()); // the third is read
        assertEquals(" [平台服务费调整通知]", MainHost.texts(marquee.getCurrentView()));
        marquee.getCurrentView().performClick();
        Intent page = MainHost.started(main, 2000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/html/notice-1.html"));
        assertEquals("平台服务费调整通知", page.getStringExtra("title"));

        MainHost.click(main.getWindow().getDecorView(), "关闭");
        assertEquals(View.GONE, main.findViewById(R.id.notice_container).getVisibility());
    }

    @Test
    public void goingOnlineAndOfflineIsSpokenKeptByTheServerAndRestored() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        TextView button = main.findViewById(R.id.go_online);
        assertEquals("出车", button.getText());
        MainHost.click(main.getWindow().getDecorView(), "出车");
        assertEquals("听单中", button.getText());
        assertEquals(3, MainCalls.of(server.state()).onlineBigType(2));
        assertTrue(DrApp.isOnline());
        assertEquals("开始接单", last(MainHost.spoken()));

        MainHost.controller(main).pause().stop(); // meanwhile the server takes the driver offline
        assertEquals(200, ApiServices.OrderApi.getInstance().httpOffLine().toBlocking().single().getCode());
        MainHost.controller(main).restart().start().resume();
        AppHost.idle(800);
        assertEquals("出车", button.getText());
        assertFalse(DrApp.isOnline());

        MainHost.click(main.getWindow().getDecorView(), "出车");
        MainHost.closeAll();
        main = MainHost.start("13800000002", "driver888"); // a new start restores the online state
        assertEquals("听单中", ((TextView) main.findViewById(R.id.go_online)).getText());
        MainHost.click(main.getWindow().getDecorView(), "收车");
        assertEquals("出车", ((TextView) main.findViewById(R.id.go_online)).getText());
        assertEquals(-1, MainCalls.of(server.state()).onlineBigType(2));
        assertEquals("停止接单", last(MainHost.spoken()));
    }

    @Test
    public void goingOfflineWithAnOrderUnderWayIsRefusedWithItsReason() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        assertEquals(200, ApiServices.OrderApi.getInstance().updateOrderStatus(101, 21, 10, "", "", 31.2, 121.4).toBlocking().single().getCode());
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main.getWindow().getDecorView(), "出车");
        MainHost.click(main.getWindow().getDecorView(), "收车");
        String reason = ShadowToast.getTextOfLatestToast();
        assertTrue(reason, reason.contains("正在进行中"));
        assertEquals(reason, last(MainHost.spoken()));
        assertEquals("听单中", ((TextView) main.findViewById(R.id.go_online)).getText());
        assertEquals(2, MainCalls.of(server.state()).onlineBigType(1));
    }

    @Test
    public void positionsAreUploadedEveryFiveSecondsOnlyWhileOnline() {
        LocationManager locations = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix(31.2304, 121.4737));
        MainActivity main = MainHost.start("13800000002", "driver888");
        AppHost.idle(5500);
        MainCalls calls = MainCalls.of(server.state());
        assertEquals(0, calls.fixes(2).size());

        MainHost.click(main.getWindow().getDecorView(), "出车");
        AppHost.idle(6500); // trace start + timer ticks at 1 s and 6 s
        int online = calls.fixes(2).size();
        assertTrue(String.valueOf(online), online >= 3);
        shadowOf(locations).simulateLocation(fix(31.2404, 121.4837)); // the trace hands on each new fix
        AppHost.idle(500);
        assertEquals(31.2404, calls.fixes(2).get(calls.fixes(2).size() - 1).lat, 1e-6);
        assertTrue(calls.fixes(2).stream().allMatch(f -> f.online));

        MainHost.click(main.getWindow().getDecorView(), "收车");
        int all = calls.fixes(2).size();
        shadowOf(locations).simulateLocation(fix(31.2504, 121.4937));
        AppHost.idle(6000);
        assertEquals(all, calls.fixes(2).size());
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty()); // the trace stopped
    }

    @Test
    public void withGpsOffTheDialogSendsTheDriverToTheSettings() {
        LocationManager locations = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = MainHost.start("13800000002", "driver888");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("您的手机未打开GPS，请打开"));
        MainHost.clickInDialog("去打开");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals("", MainHost.dialog());
    }

    static Location fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    static String last(List<String> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
