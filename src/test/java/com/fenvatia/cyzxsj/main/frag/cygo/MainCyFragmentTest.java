/*
 * Checks the 城际专线 tab of the main screen: which view shows for each registration state, today's
 * order count and takings, and the create-order button. The button is gated on being online, and
 * the order type it opens depends on the registration. Each test signs in through MainHost and
 * reads the tab's shown texts from the view pager. Tests then change records held by the server
 * started in setUp and refresh the screen to see the change. The h2000dp qualifier keeps the whole
 * list laid out, so texts() and find() reach every row.
 */
package com.fenvatia.cyzxsj.main.frag.cygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.cygo.createorder.CreateDjOrderActivity;
import com.fenvatia.cyzxsj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.fenvatia.cyzxsj.main.frag.my.assessment.AssessmentActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillActivity;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;
import com.fenvatia.cyzxsj.order.zx.createorder.CreateZxOrderActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.huage.utils.preference.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.joda.time.LocalDate;

import stubserver.OrderCalls;
import stubserver.SettingsCalls;
import stubserver.StubServer;

/** J19–J22: the 城际专线 tab by registration state; today's figures, booked orders and system messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list on the screen
public class MainCyFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so their teardown still reaches it.
        MainHost.closeAll();
        server.stop();
    }

    /**
     * Every shown text under the view pager, each in brackets, so assertions can match whole
     * phrases in order and print the screen on failure.
     */
    private static String screen(MainActivity main) {
        return MainHost.texts(main.findViewById(R.id.view_pager));
    }

    @Test
    public void theTabShowsTheViewOfTheRegistrationState() {
        // This account is not registered: the register prompt shows, the online group is hidden
        // and 立即注册 opens the registration screen.
        MainActivity main = MainHost.start("13900000101", "reg00101");
        assertTrue(screen(main), screen(main).contains("[您还未注册成为司机] [立即注册]"));
        assertEquals(View.GONE, main.findViewById(R.id.group).getVisibility()); // no going online
        MainHost.click(main, "立即注册");
        assertEquals(RegisterTypeActivity.class.getName(), MainHost.startedName(main));
        // Closes the screens so the next account starts again from the launcher.
        MainHost.closeAll();

        main = MainHost.start("13900000103", "reg00103");
        // The rejection view lists name, phone and submit time; the time varies, so only its label
        // is matched.
        assertTrue(screen(main), screen(main).contains("[审核未通过] [姓名：钱师傅] [电话：13900000103] [申请提交时间 :"));
        MainHost.click(main, "重新提交资料");
        assertEquals(RegisterTypeActivity.class.getName(), MainHost.startedName(main));
        MainHost.closeAll();

        main = MainHost.start("13900000102", "reg00102");
        assertTrue(screen(main), screen(main).contains("[资料审核中，请耐心等待]"));
        assertEquals(View.GONE, main.findViewById(R.id.group).getVisibility());
        // Sets status 1 on the server's record for the signed-in login id. 点击刷新 must then swap the
        // waiting view for the day's figures and show the online group.
        server.registrations().registration(PreferenceUtils.getInstance().getInt("KEY_LOGIN_ID")).status = 1; // the review passes
        MainHost.click(main, "点击刷新");
        AppHost.idle(500);
        assertTrue(screen(main), screen(main).contains("[今日完成订单]"));
        assertFalse(screen(main).contains("资料审核中"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.group).getVisibility());
    }

    @Test
    public void todaysFiguresShowAndCreatingAnOrderNeedsOnline() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        // Start of today in the default zone. The expected figures count orders 101–105 with
        // status 5, 11 or 12 updated since then. For example, two such orders paying 30 and 12.5
        // show [2] and [42.5] through %.1f.
        long today = new LocalDate().toDateTimeAtStartOfDay().getMillis();
        int done = 0;
        double amount = 0;
        for (int id = 101; id <= 105; id++) {
            OrderCalls.Order order = server.state().orders().order(id);
            if ((order.status == 5 || order.status == 11 || order.status == 12) && order.updateTime >= today) {
                done++;
                amount += order.realPay;
            }
        }
        // Hours online read 0.0 because the driver has not gone online yet.
        assertTrue(screen(main), screen(main).contains("[已出车0.0小时] [" + done + "] [今日完成订单] ["
                + String.format("%.1f", amount) + "] [今日流水(元)]"));
        MainHost.click(main, "今日完成订单");
        assertEquals(AssessmentActivity.class.getName(), MainHost.startedName(main));
        MainHost.click(main, "今日流水(元)");
        assertEquals(BillActivity.class.getName(), MainHost.startedName(main));

        // Before 出车 the button only toasts; after it, the 代驾 form opens.
        MainHost.click(main, "创建订单");
        assertEquals("请上线后再创建订单", ShadowToast.getTextOfLatestToast());
        MainHost.click(main, "出车");
        MainHost.click(main, "创建订单");
        assertEquals(CreateDjOrderActivity.class.getName(), MainHost.startedName(main));

        // With the registration's bigType set to 6, the pull refresh reloads it and the same
        // button opens the 专线 form instead.
        server.registrations().registration(PreferenceUtils.getInstance().getInt("KEY_LOGIN_ID")).bigType = 6; // now 城际专线
        MainHost.pull(main.findViewById(R.id.recycler_view));
        MainHost.click(main, "创建订单");
        assertEquals(CreateZxOrderActivity.class.getName(), MainHost.startedName(main));
    }

    @Test
    public void bookedOrdersThenMessagesRefreshLoadMoreOpenAndDelete() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        XRecyclerView list = main.findViewById(R.id.recycler_view);
        // The first load shows the booked orders but no messages; those arrive with load-more.
        assertTrue(screen(main), screen(main).contains("[预约订单]"));
        assertFalse(screen(main).contains("车辆年检提醒"));
        MainHost.click(list, "人民广场");
        assertEquals(OrderDetailsActivity.class.getName(), MainHost.startedName(main));

        MainHost.scrollToEnd(list); // the messages follow the orders, a page at a time
        String shown = screen(main);
        // The first page of messages stops before 端午节出行高峰提示, so the second scroll must bring it
        // in.
        assertTrue(shown, shown.contains("车辆年检提醒") && !shown.contains("端午节出行高峰提示")); // the newest ten
        MainHost.scrollToEnd(list);
        assertTrue(screen(main), screen(main).contains("端午节出行高峰提示"));
        SettingsCalls messages = SettingsCalls.of(server.state());
        // Opening a message shows it in WebViewActivity and marks message 12 read on the server.
        MainHost.click(list, "车辆年检提醒");
        assertEquals(WebViewActivity.class.getName(), MainHost.startedName(main));
        assertTrue(messages.isRead(12));

        // A booking 90 minutes ahead is offered and taken straight through the API, so it can
        // reach the list only through the pull below.
        int id = server.state().orders().addOffer("{\"serviceType\":2,\"type\":21,\"phone\":\"13900001111\",\"reservationAddress\":\"新的起点\",\"destination\":\"新的终点\",\"setoutMinutes\":90}");
        ApiServices.OrderApi.getInstance().takeOrder(id, 2).toBlocking().single();
        MainHost.pull(list); // the new booking shows; read messages are no longer offered
        assertTrue(screen(main), screen(main).contains("[新的起点] [新的终点]"));
        // After the refresh the read message is no longer listed, while the unread one returns on
        // load-more.
        assertFalse(screen(main).contains("端午节出行高峰提示"));
        MainHost.scrollToEnd(list);
        assertFalse(screen(main).contains("车辆年检提醒"));
        assertTrue(screen(main), screen(main).contains("端午节出行高峰提示"));
        // Rows are matched by their text because positions shift with the bookings above them; the
        // delete icon of each matching row is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainHost.texts(list.getChildAt(i)).contains("端午节出行高峰提示")) {
                list.getChildAt(i).findViewById(R.id.iv_main_sys_delete).performClick();
            }
        }
        AppHost.idle(500);
        assertFalse(screen(main).contains("端午节出行高峰提示"));
        // Deleting the message also marks message 2 read on the server.
        assertTrue(messages.isRead(2));
    }
}
