/*
 * Drives one unpaid order's details screen through urging and cash confirmation against a stub
 * server that is started fresh for each test. The tests edit the server's order 103 and the driver
 * ledger directly to set up each case, then read them back to check the result. Each test signs
 * driver 1 in, opens the order from the list tab and taps lines by their text. confirmCash taps
 * through the confirm dialog and returns any pay popup that newly appears, and assertTip taps a
 * line and checks the toast it leaves. The WeChat test builds the intent the WeChat SDK would
 * start its result screen with, then checks the broadcast and the toast that follow. The server
 * must be running before the screens open, and it is stopped only after they are closed.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.wxapi.WXPayEntryActivity;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;
import com.kelin.mvvmlight.messenger.Messenger;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Ledger;
import stubserver.OrderCalls;
import stubserver.StubServer;

/** J30 urging payment and its window, J31 confirming cash (balance check, coupon errors), J97 WeChat's answer, J98 Alipay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderPayTest {
    /**
     * Milliseconds in a minute, used to backdate the order's timestamps around the ten-minute
     * limits.
     */
    private static final long MINUTE = 60 * 1000;
    private StubServer server;
    /**
     * These are live objects of the stub server's state, so a test can change them before a screen
     * loads and read back what the app's calls wrote into them.
     */
    private OrderCalls.Order order;
    private Ledger ledger;
    /**
     * Set by openUnpaidOrder; confirmCash and assertTip need it, so each test must open the order
     * before using them.
     */
    private MainActivity main;
    private Activity details;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so changes made to order 103 or to the ledger do not carry
        // over.
        server = AppHost.startServer();
        order = server.state().orders().order(103);
        ledger = server.state().orders().ledger();
    }

    @After
    public void tearDown() {
        // Screens are closed first, while the server they talk to is still up.
        MainHost.closeAll();
        server.stop();
    }

    /** Driver 1's unpaid order 103, opened from the 订单 tab. */
    private void openUnpaidOrder() {
        main = OrderScreens.orderTab("13800000001", "abc12345");
        details = OrderScreens.openFromList(main, "陆家嘴");
    }

    @Test
    public void urgingSendsOneReminderInTenMinutesAndNotWithinTenMinutesOfTheEnd() {
        openUnpaidOrder();
        // The first tap sends a reminder and stamps urgedAt with the current time, which is
        // checked to fall within the last minute.
        assertTip("已向乘客发送催款短信", "提醒乘客支付");
        long sent = order.urgedAt;
        assertTrue(sent > System.currentTimeMillis() - MINUTE);
        assertTip("已向乘客发送过催款短信，不能重复催款。", "提醒乘客支付"); // the server refuses
        // The refused second tap leaves the stamp unchanged.
        assertEquals(sent, order.urgedAt);

        // Backdating the last reminder to nine minutes ago and reloading the screen puts it under
        // the ten-minute limit, so the tap is refused.
        order.urgedAt = System.currentTimeMillis() - 9 * MINUTE;
        OrderScreens.comeBack(details);
        assertTip("已向乘客发送过催款短信，不能重复催款。", "提醒乘客支付"); // the screen refuses

        // At eleven minutes since the last reminder a new one is sent, and urgedAt moves to the
        // present.
        order.urgedAt = System.currentTimeMillis() - 11 * MINUTE;
        OrderScreens.comeBack(details);
        assertTip("已向乘客发送催款短信", "提醒乘客支付");
        assertTrue(order.urgedAt > System.currentTimeMillis() - MINUTE);

        // With no reminder yet (urgedAt is 0), the ten minutes count from updateTime instead; nine
        // minutes ago is too soon, so urgedAt stays 0.
        order.urgedAt = 0;
        order.updateTime = System.currentTimeMillis() - 9 * MINUTE;
        OrderScreens.comeBack(details);
        assertTip("未超过10分钟，不能催款。", "提醒乘客支付");
        assertEquals(0, order.urgedAt);
    }

    @Test
    public void confirmingCashWithEnoughBalanceDebitsTheDriverMarksItPaidAndReloads() {
        // Spends all but the order's 39.8 fare, so the balance just covers it; for example, a
        // balance of 100 gets an expense of 60.2.
        ledger.add(1, ledger.balance(1) - 39.8, Ledger.TYPE_EXPENSE, "提现", System.currentTimeMillis()); // just enough
        openUnpaidOrder();
        // null means no pay popup opened, because the balance paid the order directly.
        assertEquals(null, confirmCash());
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The order moves from 11, the status the failing cases keep, to 5.
        assertEquals(5, order.status);
        // The debit is found by its title prefix; get() fails the test if no such entry was
        // written.
        Ledger.Entry debit = ledger.entries(1).stream().filter(e -> e.title.startsWith("代付")).findFirst().get();
        assertEquals("代付订单 DJ0000103 39.8", debit.title + " " + debit.amount);
        assertEquals(39.8, ledger.balance(1), 0.001); // the debit, and the order's income
        // The message argument prints the screen's whole text when the check fails.
        assertTrue(OrderScreens.texts(details), OrderScreens.texts(details).contains("[已支付] [行程已完成,费用已支付]"));
        assertTrue(OrderScreens.list(main), OrderScreens.list(main).contains("[已支付] [起点：] [陆家嘴]"));
    }

    @Test
    public void withTooLittleBalanceWeChatOrAlipayIsOfferedAndOnlyAPaidAnswerCountsAsPaid() {
        // Leaves 10 yuan, less than the 39.8 fare, so the pay popup offers the other channels.
        ledger.add(1, ledger.balance(1) - 10, Ledger.TYPE_EXPENSE, "提现", System.currentTimeMillis());
        openUnpaidOrder();
        AtomicInteger paidMessages = new AtomicInteger();
        // Counts every message sent under token 1211 while this test is registered.
        Messenger.getDefault().register(this, 1211, paidMessages::incrementAndGet);

        PopupWindow pay = confirmCash();
        assertEquals(" [收现代付] [39.8 元] [余额不足，请使用其他支付方式代付] [微信支付] [支付宝支付] [取消]", MainHost.texts(pay.getContentView()));
        MainHost.click(pay.getContentView(), "微信支付");
        assertTrue(ShadowToast.showedToast("微信支付失败")); // no WeChat on this phone
        // A failed channel leaves the order unpaid at status 11.
        assertEquals(11, order.status);

        MainHost.click(confirmCash().getContentView(), "支付宝支付");
        // Gives the Alipay call time to return its answer.
        AppHost.idle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast()); // the user left Alipay
        assertEquals(11, order.status);

        // The next PayTask answer carries resultStatus 9000, which the screen takes as paid, as
        // the toast below shows.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        // Clears earlier toasts so that showedToast sees only this attempt's toast.
        ShadowToast.reset();
        MainHost.click(confirmCash().getContentView(), "支付宝支付");
        AppHost.idle(1000);
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The two counted messages are the failed Alipay answer and the paid one; the WeChat
        // failure adds none.
        assertEquals(2, paidMessages.get()); // after each Alipay answer the lists refresh
        // Unregistering keeps the counter from outliving this test.
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void aRefusedCouponAsksToRetryAndTheRetryPaysWithoutIt() {
        // No coupon 9999 exists on the server, so the first confirmation is refused.
        order.couponId = 9999;
        openUnpaidOrder();
        confirmCash();
        assertEquals("优惠券不存在,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(11, order.status);
        // The retry goes through without the coupon, so the full 39.8 is paid.
        confirmCash();
        assertEquals(5, order.status);
        assertEquals(39.8, order.realPay, 0.001);
    }

    @Test
    public void weChatsAnswerIsBroadcastToTheDetailsScreen() {
        openUnpaidOrder();
        assertTrue(AppHost.ownBroadcastsOnly(WeChatPayHelper.class.getName()));
        // Each pair is a WeChat errCode and the toast it should leave; errCode 0 leaves no toast,
        // so null is expected for it.
        String[][] answers = {{"-2", "用户取消支付"}, {"-1", "微信支付失败"}, {"0", null}};
        for (String[] answer : answers) {
            // Without the reset, a toast from an earlier round would be taken for this round's
            // toast.
            ShadowToast.reset();
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(Integer.parseInt(answer[0]))).setup().get();
            // Gives the entry screen time to broadcast and finish.
            AppHost.idle(300);
            assertTrue(entry.isFinishing());
            List<Intent> sent = shadowOf(AppHost.app()).getBroadcastIntents();
            // The last broadcast is the one this round's answer caused.
            Intent result = sent.get(sent.size() - 1);
            assertEquals(WeChatPayHelper.class.getName(), result.getAction());
            // 99 is only a default that no case uses, so a missing extra fails the check.
            assertEquals(Integer.parseInt(answer[0]), result.getIntExtra("KEY_WX_PAY_RESULT_CODE", 99));
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the answers, errCode 0 included, changes the order's status.
        assertEquals(11, order.status);
    }

    /** The intent WeChat starts the pay result screen with (the SDK's message fields and checksum). */
    private static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle fields = new Bundle();
        // toBundle writes errCode and the other response fields into the extras that the entry
        // screen reads.
        resp.toBundle(fields);
        String content = "weixin://sendresp";
        int sdk = 638058496;
        return new Intent(AppHost.app(), WXPayEntryActivity.class).putExtras(fields)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** 确认收取现金 → 确认; the pay popup when one opens. */
    private PopupWindow confirmCash() {
        // Remembered so that a popup left over from an earlier call is not mistaken for a new one.
        PopupWindow before = shadowOf(AppHost.app()).getLatestPopupWindow();
        OrderScreens.tap(details, "确认收取现金");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("[确认已收到乘客支付的现金？]"));
        MainHost.clickInDialog("确认");
        AppHost.idle(1000);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        // Returns a popup only if a different one is now showing, and null otherwise, as when the
        // balance pays directly.
        return popup != before && popup != null && popup.isShowing() ? popup : null;
    }

    private void assertTip(String tip, String line) {
        // Resets first, so a missing toast fails as null instead of passing on an old one.
        ShadowToast.reset();
        OrderScreens.tap(details, line);
        // Waits for the server's reply, which decides some of the tips.
        AppHost.idle(500);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }
}
