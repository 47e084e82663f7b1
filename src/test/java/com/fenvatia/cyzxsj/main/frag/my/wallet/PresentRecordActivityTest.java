/*
 * Robolectric tests for the withdraw record list and one record's detail. setUp starts the stub
 * server, credits the driver 50, opens the wallet and then makes a withdraw request through
 * OrderApi, blocking until the reply. Only after that does it open the record list, so today's
 * request is included. The records and list fields set there are read by row(), which scrolls each
 * position into view before reading its texts.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.DRIVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.PresentRecordActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail.RecordDetailActivity;
import com.huage.utils.encrypt.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Ledger;
import stubserver.StubServer;

/** J74 the withdraw records, paged; J75 a record's detail. Driver 1 has 11 earlier requests in seed-wallet.json. */
@RunWith(RobolectricTestRunner.class)
public class PresentRecordActivityTest {
    private StubServer server;
    private Activity records;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Credits 50 to the driver before the withdraw request is made.
        server.state().orders().ledger().add(DRIVER, 50, Ledger.TYPE_INCOME, "订单收入", System.currentTimeMillis());
        Activity wallet = WalletScreens.openWallet();
        // A request of today, made as the withdraw screen makes it.
        OrderApi.getInstance().tixian(EncryptUtils.encrypt("张师傅"), EncryptUtils.encrypt("6225881234567898"), "5", "徐汇支行",
                "12.5", EncryptUtils.getMD5("abc12345")).toBlocking().single();
        AppHost.clickText(wallet, "提现记录");
        // Waits for the record list the wallet's row opened.
        records = WalletScreens.opened(wallet, PresentRecordActivity.class);
        list = AppHost.find(records.getWindow().getDecorView(), RecyclerView.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsPageThroughTheDriversRequestsNewestFirstWithTheirStates() {
        // The 11 seeded requests plus today's make 12 in total. The first page shows 10 of them.
        assertEquals(10, list.getAdapter().getItemCount());
        // Today's request comes first and is still 提现中.
        assertEquals("提现12.5元 " + day(System.currentTimeMillis()) + " 提现中", row(0));
        assertEquals("提现30.0元 " + day(1741068000000L) + " 提现中", row(1));
        assertEquals("提现66.0元 " + day(1739253600000L) + " 提现成功", row(4));
        assertEquals("提现60.0元 " + day(1737439200000L) + " 提现失败", row(7));
        list.scrollBy(0, 100000);
        AppHost.idle(800);
        // The second page adds the last 2, giving 12, with the oldest request at position 11.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("提现100.0元 " + day(1735020000000L) + " 提现成功", row(11));
        list.scrollBy(0, 100000);
        AppHost.idle(800);
        // Scrolling past the end again loads nothing more.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecordsDetailShowsAmountBankCardFeeTimesAndState() {
        // Confirms that position 9 is the 50.0 request before opening it, so the detail check
        // targets the right record.
        assertTrue(row(9), row(9).startsWith("提现50.0元"));
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        Activity detail = WalletScreens.opened(records, RecordDetailActivity.class);
        String shown = AppHost.describe(detail);
        // The detail shows the amount and the fee with two decimals and both times to the second,
        // all in one bracketed sequence.
        assertTrue(shown, shown.contains("[提现金额] [50.00元] [开户银行] [中国建设银行] [银行卡号] [6217001210012345672] [手续费] [0.30元] "
                + "[申请时间] [" + time(1736229600000L) + "] [处理时间] [" + time(1736316000000L) + "] [状态] [打款失败]"));
    }

    /** The texts of a row of the list, its date cut to the day. */
    private String row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row is scrolled in first.
        list.scrollToPosition(position);
        AppHost.idle(300);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The first 10 characters of the date text are the yyyy-MM-dd day.
        return text(item, R.id.tv_money) + " " + text(item, R.id.tv_date).substring(0, 10) + " " + text(item, R.id.tv_state);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static String day(long millis) {
        // Uses the default time zone, like the screen's dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
