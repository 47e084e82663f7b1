/*
 * Robolectric tests that each start a stub server, store a logged-in driver and then walk from the
 * settings hub, or from the main screen, into the help, self-check, ratings, routes and web page
 * screens. Screens are reached through SetActivityTest's open helpers, which click a row's text
 * and return the activity that click started. Checks compare against AppHost.describe, where each
 * visible text appears in square brackets. The self-check test also reads the server's state
 * through SettingsCalls to confirm that a report was stored.
 */
package com.fenvatia.cyzxsj.main.frag.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.frag.my.help.detection.DetectionActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.SettingsCalls;
import stubserver.StubServer;

/** J85–J89: help, the self check, ratings and the web page from the settings hub, the ZX routes from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class HubScreensTest {
    /**
     * Started in setUp and stopped in tearDown, so no server outlives a test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The login is stored before openHub launches the hub. The result is whatever activity the row
     * click started, so callers assert its class or contents.
     */
    private static Activity fromHub(String phone, String password, String row) {
        AppHost.storeLoggedInDriver(phone, password);
        return SetActivityTest.open(SetActivityTest.openHub(), row);
    }

    /**
     * Matching the bracketed form rejects a text that only occurs inside a longer one. The whole
     * description is the failure message, so a failure shows everything on screen.
     */
    private static void assertShows(Activity screen, String... texts) {
        String shown = AppHost.describe(screen);
        for (String text : texts) {
            assertTrue(shown, shown.contains("[" + text + "]"));
        }
    }

    @Test
    public void helpListsTheServersTopicsUnderTheSelfCheck() {
        Activity help = fromHub("13800000001", "abc12345", "帮助中心");
        assertShows(help, "帮助中心", "接单检测", "如何接单", "如何提现", "收不到订单怎么办");
        // The self-check row sits in the same list as the server's topics, and clicking it must
        // lead to the detection screen.
        assertEquals(DetectionActivity.class, SetActivityTest.open(help, "接单检测").getClass());
    }

    @Test
    public void theSelfCheckShowsTheListenSettingsAndTheServersHoldAndStoresTheReport() {
        Activity check = SetActivityTest.open(fromHub("13800000002", "driver888", "帮助中心"), "接单检测");
        // The online flag is set before the check starts, so the check runs with the app marked
        // online.
        DrApp.setIsOnline(true);
        AppHost.clickText(check, "开始检测");
        // Lets the check's server reply arrive and render before its results are read.
        AppHost.idle(1000);
        assertShows(check, "实时单", "无法定位", "听单状态异常", "账户存在未处理的投诉，暂停派单");
        AppHost.clickText(check, "提交检测数据");
        AppHost.idle(800);
        assertEquals("检测数据已提交，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // Exactly one report must be stored, and it must carry both the location line and the
        // listen hold reason that the check showed.
        List<String> reports = SettingsCalls.of(server.state()).failureReports(2);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("无法定位：")
                && reports.get(0).contains("听单状态异常：账户存在未处理的投诉，暂停派单"));
    }

    @Test
    public void ratingsShowTheAverageStarsLabelsAndLatestReviews() {
        Activity ratings = fromHub("13800000001", "abc12345", "我的评价");
        // Two five-star, one four-star and one three-star review give 17 / 4 = 4.25, shown as
        // 4.3分.
        assertShows(ratings, "4.3分", "共4条评价", "五星2　四星1　三星1　二星0　一星0", "准时 2", "车内整洁 1",
                "★★★  稍微晚到了几分钟", "★★★★  开车稳", "★★★★★  服务态度好");
        String shown = AppHost.describe(ratings);
        // The three-star review must be listed before the four-star one.
        assertTrue(shown, shown.indexOf("稍微晚到了几分钟") < shown.indexOf("开车稳"));
        // The list's item count must match the 共4条评价 total.
        assertEquals(4, ((RecyclerView) ratings.findViewById(R.id.rv_appraises)).getAdapter().getItemCount());
    }

    @Test
    public void theZxDriverSeesItsRoutesFromTheMyTab() {
        // The routes row lives on the 我的 tab, not in the hub, so this test starts from the main
        // screen.
        AppHost.storeLoggedInDriver("13800000003", "zx123456");
        Activity main = AppHost.launch(MainActivity.class);
        AppHost.clickText(main, "我的");
        Activity routes = SetActivityTest.open(main, "我的专线");
        assertShows(routes, "我的专线", "起点：郑州市金水区", "终点：开封市龙亭区", "起点：郑州市二七区", "终点：许昌市魏都区");
    }

    @Test
    public void theWebPageScreenLoadsTheTopicsPageUnderItsTitle() {
        Activity page = SetActivityTest.open(fromHub("13800000001", "abc12345", "帮助中心"), "如何接单");
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("如何接单", AppHost.title(page));
        WebView web = page.findViewById(R.id.web_view);
        // The loaded URL is the server_url resource with the topic's page path appended.
        assertEquals(page.getString(R.string.server_url) + "html/help-1.html", shadowOf(web).getLastLoadedUrl());
    }
}
