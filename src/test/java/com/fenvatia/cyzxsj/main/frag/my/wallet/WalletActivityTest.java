/*
 * Robolectric tests for the wallet screen and the bill, each run against a stub server whose
 * ledger the test fills with dated entries for the driver. Joda's clock is pinned per case to
 * check the withdraw window, and tearDown restores it. The tall-screen qualifier leaves room for
 * more rows, so more of them are laid out and appear in AppHost.describe. The bill tests click
 * month and type buttons, then check the month label, the month total and the order of the shown
 * texts.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.DRIVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stubserver.Ledger;
import stubserver.StubServer;

/** J70 the wallet, J71 the bill, and the month bounds of the bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WalletActivityTest {
    private StubServer server;
    /**
     * The stub server's ledger, filled by each test with entries for DRIVER.
     */
    private Ledger ledger;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ledger = server.state().orders().ledger();
    }

    @After
    public void tearDown() {
        // Restores the system clock so a pinned time does not leak into later tests.
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void walletShowsTheBalanceOffersWithdrawOnlyMondayNineToTuesdayEighteenAndOpensTheRules() {
        ledger.add(DRIVER, 100.5, Ledger.TYPE_INCOME, "订单收入", System.currentTimeMillis());
        // The current week's Monday at 00:00; in Joda, day-of-week 1 is Monday.
        DateTime monday = new DateTime().withDayOfWeek(1).withTimeAtStartOfDay();
        // Monday 10:00 is inside the window, so the first wallet offers withdraw.
        DateTimeUtils.setCurrentMillisFixed(monday.plusHours(10).getMillis());
        Activity wallet = WalletScreens.openWallet();
        assertTrue(AppHost.describe(wallet), AppHost.describe(wallet).contains("[" + ledger.balance(DRIVER) + "元]"));
        assertTrue(WalletScreens.button(wallet, "提现").isEnabled());

        // Monday 09:00 and 08:59 are closed, as are Tuesday 18:00, Wednesday noon and Sunday
        // 20:00. So 09:00 itself is outside the window, as is Tuesday's 18:00.
        DateTime[] closed = {monday.plusHours(9), monday.plusHours(8).plusMinutes(59), monday.plusDays(1).plusHours(18),
                monday.plusDays(2).plusHours(12), monday.plusDays(6).plusHours(20)};
        for (DateTime time : closed) {
            DateTimeUtils.setCurrentMillisFixed(time.getMillis());
            // A new wallet is launched for each pinned time.
            assertFalse(time.toString(), WalletScreens.button(AppHost.launch(WalletActivity.class), "提现").isEnabled());
        }
        DateTimeUtils.setCurrentMillisFixed(monday.plusDays(1).plusHours(17).plusMinutes(59).getMillis());
        // Tuesday 17:59 is still inside the window.
        assertTrue(WalletScreens.button(AppHost.launch(WalletActivity.class), "提现").isEnabled());

        AppHost.clickText(wallet, "规则说明");
        Activity rules = WalletScreens.opened(wallet, WebViewActivity.class);
        assertEquals("规则说明", AppHost.title(rules));
        assertEquals("https://app.example/html/rules.html?companyId=1&smallType=21",
                shadowOf(AppHost.find(rules.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void billShowsAMonthByTypeWithEachDaysTotalAndTheMonthsTotal() {
        // Two months back. The entries fall on day 0 at 09:00, day 1 at 10:00 and 11:00, and day 9
        // at 08:00, plus one entry in the month before.
        long start = monthStart(-2);
        ledger.add(DRIVER, 50, Ledger.TYPE_INCOME, "订单收入 A", start + hours(9));
        ledger.add(DRIVER, 5, Ledger.TYPE_EXPENSE, "信息服务费", start + hours(34));
        ledger.add(DRIVER, 30, Ledger.TYPE_INCOME, "订单收入 B", start + hours(35));
        ledger.add(DRIVER, 20.5, Ledger.TYPE_EXPENSE, "提现", start + hours(24 * 9 + 8));
        ledger.add(DRIVER, 7, Ledger.TYPE_INCOME, "奖励", monthStart(-3) + hours(30));
        Activity bill = openBill();
        // Two clicks move the bill from this month to the month two back.
        AppHost.clickText(bill, "上个月");
        AppHost.clickText(bill, "上个月");
        // All types: 50 − 5 + 30 − 20.5 = 54.5. Day 1 totals 30 − 5 = 25.0. Days are listed newest
        // first, and within day 1 entry B (11:00) comes before the fee (10:00).
        assertBill(bill, month(start), "54.5", "[" + day(start, 9) + "] [共计-20.5元] [提现]",
                "[" + day(start, 1) + "] [共计25.0元] [订单收入 B]", "[30.0]", "[信息服务费]", "[-5.0]",
                "[" + day(start, 0) + "] [共计50.0元] [订单收入 A]", "[50.0]");
        AppHost.clickText(bill, "收入");
        // Income only: 50 + 30 = 80.0, with day 1 now totalling 30.0.
        assertBill(bill, month(start), "80.0", "[" + day(start, 1) + "] [共计30.0元] [订单收入 B]");
        AppHost.clickText(bill, "支出");
        // Expenses only: −5 − 20.5 = −25.5.
        assertBill(bill, month(start), "-25.5", "[" + day(start, 9) + "] [共计-20.5元] [提现]", "[" + day(start, 1) + "] [共计-5.0元]");
        AppHost.clickText(bill, "上个月");
        // The expense filter stays on across the month change, and that month has only income, so
        // the total is 0.0.
        assertBill(bill, month(monthStart(-3)), "0.0");
        AppHost.clickText(bill, "全部");
        assertBill(bill, month(monthStart(-3)), "7.0", "[奖励]");
        // Going forward again keeps the 全部 filter, so the total is back to 54.5.
        AppHost.clickText(bill, "下个月");
        assertBill(bill, month(start), "54.5", "[提现]");
    }

    @Test
    public void billMonthHoldsItsFirstAndLastMillisecondAndNothingAround() {
        // The bounds of last month: start is its first millisecond, and end is the first
        // millisecond of this month.
        long start = monthStart(-1);
        long end = monthStart(0);
        // Each entry sits one millisecond outside or at the edge of the month. The amounts 1, 2, 4
        // and 8 make a total show exactly which entries were counted.
        ledger.add(DRIVER, 1, Ledger.TYPE_INCOME, "上月最后", start - 1);
        ledger.add(DRIVER, 2, Ledger.TYPE_INCOME, "首刻", start);
        ledger.add(DRIVER, 4, Ledger.TYPE_INCOME, "末刻", end - 1);
        ledger.add(DRIVER, 8, Ledger.TYPE_INCOME, "下月首刻", end);
        Activity bill = openBill();
        AppHost.clickText(bill, "上个月");
        AppHost.idle(500);
        String shown = AppHost.describe(bill);
        assertTrue(shown, shown.contains("[首刻]") && shown.contains("[末刻]"));
        assertFalse(shown, shown.contains("上月最后") || shown.contains("下月首刻"));
        AppHost.clickText(bill, "收入");
        AppHost.clickText(bill, "上个月");
        // Two months back, under income, only the entry one millisecond before last month's start
        // counts, giving 1.0.
        assertBill(bill, month(start - 1), "1.0", "[上月最后]");
    }

    private Activity openBill() {
        Activity wallet = WalletScreens.openWallet();
        AppHost.clickText(wallet, "账单");
        return WalletScreens.opened(wallet, BillActivity.class);
    }

    /** The month shown, its total, and texts that must show in this order. */
    private static void assertBill(Activity bill, String month, String total, String... inOrder) {
        // Lets the month's reply render before the screen is read.
        AppHost.idle(500);
        String shown = AppHost.describe(bill);
        assertTrue(shown, shown.contains("[" + month + "]") && shown.contains("[本月合计（元）：] [" + total + "]"));
        int at = 0;
        for (String text : inOrder) {
            // Each search starts where the previous text matched, so the texts must appear in the
            // given order. A repeated text can match the same occurrence again.
            at = shown.indexOf(text, at);
            assertTrue(text + " in " + shown, at >= 0);
        }
    }

    /** 00:00 on day 1 of the month, months from this one. */
    private static long monthStart(int months) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 at 00:00:00 of the current month, with milliseconds cleared below. add then rolls
        // the year as needed, for example January with −2 gives November of the year before.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    private static long hours(int hours) {
        // The long literal makes the product long.
        return hours * 3600_000L;
    }

    private static String month(long millis) {
        // Four-digit year, a dash and the two-digit month; %<tm reuses the same argument.
        return String.format("%tY-%<tm", millis);
    }

    private static String day(long monthStart, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monthStart);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // %tF formats the day as year-month-day, the same form the bill's day headers are matched
        // against.
        return String.format("%tF", calendar);
    }
}
