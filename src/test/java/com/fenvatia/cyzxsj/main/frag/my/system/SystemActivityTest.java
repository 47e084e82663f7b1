/*
 * A Robolectric test that launches the system messages screen against a stub server with a
 * logged-in driver. It checks paging as the list scrolls, and checks that tapping a message marks
 * it read in the server state and opens its web page. It then checks that the list reloads
 * afterwards, and that a failed page load leaves the shown rows alone.
 */
package com.fenvatia.cyzxsj.main.frag.my.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.SettingsCalls;
import stubserver.StubServer;

/** J82: the driver's system messages, page by page; a tap marks the message read and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SystemActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the first row's content text. The row must be laid out, because the view holder is
     * looked up by adapter position.
     */
    private static String firstRow(RecyclerView list) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void messagesPageAndATapMarksReadAndOpensThePage() {
        Activity messages = AppHost.launch(SystemActivity.class);
        AppHost.idle(800);
        RecyclerView list = AppHost.find(messages.getWindow().getDecorView(), RecyclerView.class);
        // The first page holds 10 messages.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("车辆年检提醒", firstRow(list));
        // Formatted with the default time zone and the same pattern as the expected row time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1717200000000L + 11 * 86400000L));
        assertTrue(AppHost.describe(messages).contains("[" + time + "]"));
        // Scrolling far past the end loads the next page. The total of 12 means the second page
        // added 2 rows.
        list.scrollBy(0, 20000);
        AppHost.idle(800);
        assertEquals(12, list.getAdapter().getItemCount());

        // Back to the top, so the first message is on screen to be clicked.
        list.scrollToPosition(0);
        AppHost.idle(200);
        // Message 12 must be unread before the tap, so the later check proves that the tap marked
        // it.
        assertFalse(SettingsCalls.of(server.state()).isRead(12));
        AppHost.clickText(messages, "车辆年检提醒");
        Activity page = AppHost.next(messages, 4000);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("系统消息详情", AppHost.title(page));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(page.getString(R.string.server_url) + "html/notice-3.html", shadowOf(web).getLastLoadedUrl());
        AppHost.idle(800);
        assertTrue(SettingsCalls.of(server.state()).isRead(12));
        // After the tap the list is back to a single page of 10, and its first row is now a
        // different message.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("国庆节出行高峰提示", firstRow(list));

        server.stop(); // a further page fails: the rows shown stay
        list.scrollBy(0, 20000);
        AppHost.idle(800);
        assertTrue(list.isShown());
        // The list must stay visible with its 10 rows after the failed load.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
