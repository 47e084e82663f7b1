/*
 * Exercises the 我的 tab of a signed-in driver's main screen against the server AppHost starts. It
 * covers the profile and menu targets, logging out with and without an order under way, and the
 * month's statistics screen. Each test starts its own server, and tearDown closes every screen
 * MainHost opened before stopping the server. Results are read from three places: the screens'
 * texts, the intents they start, and the server's state through MainCalls and OrderCalls.
 */
package com.fenvatia.cyzxsj.main.frag.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainActivityTest;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.my.assessment.AssessmentActivity;
import com.fenvatia.cyzxsj.main.frag.my.route.RouteZxActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.SetActivity;
import com.fenvatia.cyzxsj.main.frag.my.system.SystemActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.WalletActivity;
import com.fenvatia.cyzxsj.main.mode.ZXModeActivity;
import com.fenvatia.cyzxsj.main.webview.RegistrationDisplayActivity;
import com.fenvatia.cyzxsj.utils.DateUtils;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.MainCalls;
import stubserver.OrderCalls;
import stubserver.StubServer;

/** J23, J25, J26: the 我的 tab's profile and menu, the statistics screen (from the 城际专线 tab), logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainMyFragmentTest {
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

    private static View myTab(MainActivity main) {
        // Switches to the tab, then returns the root of the driver-name view so that texts() reads
        // the whole tab.
        MainHost.click(main, "我的");
        return main.findViewById(R.id.tv_driver_name).getRootView();
    }

    @Test
    public void theProfileShowsAndEachMenuItemOpensItsScreen() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        String shown = MainHost.texts(myTab(main));
        assertTrue(shown, shown.contains("[张师傅] [京A12345] [大众]"));
        // Each pair is a menu text and the activity its tap must start. startedName reads the
        // latest start, so the items are checked one at a time.
        String[][] menu = {{"认证信息", RegistrationDisplayActivity.class.getName()}, {"我的钱包", WalletActivity.class.getName()},
                {"听单模式", ZXModeActivity.class.getName()}, {"我的专线", RouteZxActivity.class.getName()},
                {"消息通知", SystemActivity.class.getName()}, {"设置", SetActivity.class.getName()}};
        for (String[] item : menu) {
            MainHost.click(main, item[0]);
            assertEquals(item[0], item[1], MainHost.startedName(main));
        }
    }

    @Test
    public void loggingOutTakesTheDriverOfflineEndsTheSessionAndTheNextStartAsksToLogIn() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        // The driver goes online first, so the logout has to take them offline again.
        MainHost.click(main, "出车");
        myTab(main);
        MainHost.click(main, "退出登录");
        Intent login = MainHost.started(main, 2000);
        // After logout, the server's online value for this driver reads -1.
        assertEquals(-1, MainCalls.of(server.state()).onlineBigType(2));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the whole back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PreferenceUtils.getInstance().getString(ApiServices.KEY_TOKEN));
        // The session is also dead at the server: the same call now answers 4001 instead of 200.
        assertEquals(4001, ApiServices.OrderApi.getInstance().isOnlineInMain().toBlocking().single().getCode());

        MainHost.closeAll();
        // With every screen closed, a fresh start from the welcome screen lands on login, since
        // the token was cleared.
        assertEquals(LoginActivity.class.getName(), MainHost.next(MainHost.open(new Intent(AppHost.app(), WelcomeActivity.class))).getClass().getName());
    }

    @Test
    public void loggingOutWithAnOrderUnderWayIsRefusedWithItsReasonAndTheDriverStaysSignedIn() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        // Order 101 is moved to status 21 before the main screen starts, so an order is under way
        // when the driver tries to log out.
        ApiServices.OrderApi.getInstance().updateOrderStatus(101, 21, 10, "", "", 31.2, 121.4).toBlocking().single();
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main, "出车");
        myTab(main);
        MainHost.click(main, "退出登录");
        String reason = ShadowToast.getTextOfLatestToast();
        assertTrue(reason, reason.contains("正在进行中"));
        // The refusal is both toasted and spoken, with the same text.
        assertEquals(reason, MainHost.lastSpoken());
        assertNull(MainHost.started(main, 1000));
        assertFalse(main.isFinishing());
        // The driver stays online, the server's value stays 2, and the token still answers 200.
        assertEquals(2, MainCalls.of(server.state()).onlineBigType(1));
        assertEquals(200, ApiServices.OrderApi.getInstance().isOnlineInMain().toBlocking().single().getCode());
    }

    @Test
    public void theStatisticsScreenShowsTheDriversFiguresOfTheMonth() {
        AppHost.gpsFix(31.2304, 121.4737);
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main, "出车");
        AppHost.gpsFix(31.2404, 121.4737); // 1.11 km on
        AppHost.idle(500);
        MainHost.click(main, "今日完成订单"); // the 城际专线 tab's header
        AssessmentActivity statistics = (AssessmentActivity) MainHost.next(main);
        AppHost.idle(1000);
        // The month start comes from the app's own DateUtils, so the test counts orders 101–105
        // exactly as the screen should.
        long start = DateUtils.getMonthStartMills(0);
        int all = 0;
        int done = 0;
        double income = 0;
        for (int id = 101; id <= 105; id++) {
            OrderCalls.Order order = server.state().orders().order(id);
            if (order.setouttime >= start) {
                all++;
                // Worked: statuses 5, 11 and 12 count as successful, but only 5 and 12 add realPay
                // to income.
                done += order.status == 5 || order.status == 11 || order.status == 12 ? 1 : 0;
                income += order.status == 5 || order.status == 12 ? order.realPay : 0;
            }
        }
        String shown = MainHost.texts(statistics.getWindow().getDecorView());
        // The rate is an integer percentage, so 3 successful of 4 shows 75%. With no orders it is
        // 0%, which avoids dividing by zero. The rating, complaints and online-time fields are
        // expected as literal values.
        assertTrue(shown, shown.contains("[总订单] [" + all + "单] [成功订单] [" + done + "单] [成功率] [" + (all == 0 ? 0 : done * 100 / all) + "%] [收入] ["
                + String.format("%.2f", income) + "元] [平均评分] [4.30] [投诉] [0次] [在线时长] [0秒] [在线里程] [1.11公里]"));
    }
}
