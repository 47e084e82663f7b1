package com.fenvatia.cyzxsj.main.frag.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.messenger.Messenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

/** J24: the 订单 tab lists the driver's orders by date, ten a page; it refreshes and opens an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the whole list on the screen
public class MainOrderFragmentTest {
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

    /** An order of the driver going to the destination, set out the given minutes from now. */
    private void takeOrder(String destination, int minutes) {
        int id = server.state().orders().addOffer("{\"serviceType\":2,\"type\":21,\"phone\":\"13900001111\",\"amount\":30,"
                + "\"reservationAddress\":\"起点\",\"destination\":\"" + destination + "\",\"setoutMinutes\":" + minutes + "}");
        assertEquals(200, ApiServices.OrderApi.getInstance().takeOrder(id, 2).toBlocking().single().getCode());
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void ordersAreGroupedByDatePagedRefreshedAndOpened() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        for (int day = 3; day <= 10; day++) { // with the seed's five: 13 orders
            takeOrder("终点" + day, -day * 1440);
        }
        MainActivity main = MainHost.start("13800000001", "abc12345");
        MainHost.click(main, "订单");
        XRecyclerView list = main.findViewById(R.id.xrv);
        String page = MainHost.texts(list);
        assertTrue(page, page.contains("终点7"));
        assertFalse(page, page.contains("终点8"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (int day = 4; day <= 7; day++) { // one heading a day, above its order
            String date = format.format(new Date(System.currentTimeMillis() - day * 86400000L));
            assertEquals(page, 1, count(page, "[" + date + "]"));
            assertTrue(page, page.indexOf("[" + date + "]") < page.indexOf("终点" + day));
        }

        MainHost.scrollToEnd(list);
        assertTrue(MainHost.texts(list).contains("终点10"));
        MainHost.scrollToEnd(list); // an empty page: nothing more
        assertEquals(13, count(MainHost.texts(list), "[终点：]"));
        Messenger.getDefault().sendNoMsg(1211); // as after an order is taken: the first page again
        AppHost.idle(800);
        assertEquals(10, count(MainHost.texts(list), "[终点：]"));

        takeOrder("新的终点", 60);
        MainHost.pull(list);
        page = MainHost.texts(list);
        assertTrue(page, page.contains("新的终点"));
        assertFalse(page, page.contains("终点7"));

        MainHost.click(list, "新的终点");
        assertEquals(OrderDetailsActivity.class.getName(), MainHost.startedName(main));
    }
}
