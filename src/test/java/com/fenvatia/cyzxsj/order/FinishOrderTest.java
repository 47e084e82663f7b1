/*
 * Covers the fare page during a trip and the finish page at the destination, against the stub
 * server that OrderHost sets up for each test. The finish tests resume an order at status 4, which
 * opens the finish page. They then tap the toll buttons and swipe the slider, and read back the
 * server's order, the driver's ledger and the calls the page starts.
 */
package com.fenvatia.cyzxsj.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.amount.OrderAmountActivity;
import com.fenvatia.cyzxsj.order.finish.FinishOrderActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Ledger;
import stubserver.OrderCalls.Order;

/** J44, J48–J50: the fare on the way, settling at the destination, paying for the passenger, calling. */
@RunWith(RobolectricTestRunner.class)
public class FinishOrderTest {

    @Before
    public void setUp() throws Exception {
        OrderHost.setUp();
    }

    @After
    public void tearDown() {
        OrderHost.tearDown();
    }

    @Test
    public void theAmountPageShowsTheFareOfTheWaySoFar() {
        Activity order = OrderHost.resumed(3, 31.2304, 121.4737, 0);
        OrderHost.driveSouth(31.2304, 121.4737, 7); // 7.76 km
        MainHost.click(order.getWindow().getDecorView(), "费用");
        Activity amount = OrderHost.next(order);
        assertEquals(OrderAmountActivity.class, amount.getClass());
        String shown = AppHost.awaited(() -> AppHost.describe(amount), text -> text.contains("[28.28]")); // the fare comes from the server
        // 20 yuan covers the first 5 km, and the 2.76 km beyond at 3 a km make 8.28, so 28.28 in
        // all.
        assertTrue(shown, shown.contains("[28.28] [元] [起步价] [（含5公里）] [20.00] [里程费] [（超出2.76公里）] [8.28]"));
        MainHost.click(amount.getWindow().getDecorView(), "查看计费规则");
        // Waits up to two seconds for the rules page to be started.
        Intent rules = MainHost.started(amount, 2000);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://app.example/html/charge.html?serviceType=2", rules.getStringExtra("url"));
    }

    @Test
    public void aTaxiTripIsSettledWithItsMeterFeeAndTheRoadToll() {
        // Driver 2's taxi order 403, resumed at status 4, opens straight on the finish page.
        Activity finish = OrderHost.resumed("13800000002", "driver888", 403, 4, 31.2272, 121.4921, 0);
        assertEquals(FinishOrderActivity.class, finish.getClass());
        View taxiFee = finish.findViewById(R.id.et_taxi_fee);
        assertTrue(taxiFee.isShown());
        OrderHost.swipe(finish, R.id.srl_controller);
        // Without the meter fee, the swipe is refused.
        assertEquals("请输入出租车打表金额", ShadowToast.getTextOfLatestToast());

        AppHost.idle(2000); // the slider takes one swipe in two seconds
        ((EditText) taxiFee).setText("25.5");
        OrderHost.tap(finish, "+"); // the road toll
        OrderHost.tap(finish, "+");
        // Two taps give a road toll of 2.0.
        assertTrue(AppHost.describe(finish).contains("[路桥费] [−] [2.0元] [+]"));
        OrderHost.swipe(finish, R.id.srl_controller);
        Order onServer = OrderHost.orders().order(403);
        assertEquals(11, onServer.status);
        // 25.5 on the meter plus the 2.0 toll.
        assertEquals(27.5, onServer.realPay, 1e-9);
        assertEquals("行程结束，您可继续接单", OrderHost.said());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void aDriverPayingWithTooLittleBalanceIsOfferedWeChatAndAlipay() {
        Activity finish = OrderHost.resumed(4, 31.1942, 121.3206, 0);
        Ledger ledger = OrderHost.orders().ledger();
        ledger.add(1, ledger.balance(1) - 20, Ledger.TYPE_EXPENSE, "提现", System.currentTimeMillis()); // 20 yuan left
        OrderHost.tap(finish, "+"); // a road toll of 1 makes 21 yuan
        OrderHost.swipe(finish, R.id.srl_controller);
        // The swipe asks who pays.
        assertTrue(MainHost.dialog().contains("[乘客自付] [司机代付]"));
        OrderHost.choose("司机代付");
        View pay = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        assertEquals(" [收现代付] [20.0 元] [余额不足，请使用其他支付方式代付] [微信支付] [支付宝支付] [取消]", MainHost.texts(pay));

        assertTrue(AppHost.ownBroadcastsOnly(WeChatPayHelper.class.getName())); // WeChat's answer, broadcast by the app
        MainHost.click(pay, "微信支付"); // WeChat is not installed here
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the finish page open.
        assertFalse(finish.isFinishing());

        // Waits out the slider's two-second gap before swiping again.
        AppHost.idle(2000);
        OrderHost.swipe(finish, R.id.srl_controller);
        OrderHost.choose("司机代付");
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        MainHost.click(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "支付宝支付");
        AppHost.idle(800);
        // The paid Alipay answer closes the finish page.
        assertTrue(finish.isFinishing());
        Order onServer = OrderHost.orders().order(101);
        assertEquals(1, onServer.payChannel);
        // 21.0 is the 20-yuan fare plus the toll of 1.
        assertEquals(21.0, onServer.realPay, 1e-9);
        OrderHost.orders().markPaid(101); // Alipay's notice reaches the server
        assertEquals(5, onServer.status);
    }

    @Test
    public void thePassengerAndTheCompanyAreCalledFromTheFinishPage() {
        Activity finish = OrderHost.resumed(4, 31.1942, 121.3206, 0);
        OrderHost.tap(finish, "电话");
        // The first tap asks for the call permission, and granting it shows a toast; only the
        // second tap places the call.
        assertTrue(AppHost.grantRequestedPermissions(finish));
        assertEquals("已获取拨打电话的权限", ShadowToast.getTextOfLatestToast());
        OrderHost.tap(finish, "电话");
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110001", call.getDataString());

        MainHost.click(finish.getWindow().getDecorView(), "费用有疑问？联系客服");
        // The support line is dialled through a call intent with a tel: address as well.
        assertEquals("tel:4008001234", shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }
}
