/*
 * Tests what an order's details screen leads to after a trip: the cost breakdown and its rules
 * page, the trace replay on the map, cancelling, and a complaint. Each test starts a stub server,
 * opens the order tab through OrderScreens and picks a seeded order by its address. Results are
 * read from screen texts, toasts, the map's polylines and the stub's stored order records. Open
 * screens are closed and the server is stopped after each test.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.order.cancle.OrderCancelActivity;
import com.fenvatia.cyzxsj.main.frag.order.complaint.ComplaintActivity;
import com.fenvatia.cyzxsj.main.frag.order.costdetails.CostDetailsActivity;
import com.fenvatia.cyzxsj.main.frag.order.trace.OrderTraceActivity;
import com.fenvatia.cyzxsj.order.bean.OrderTraceBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.huage.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.OrderCalls;
import stubserver.StubServer;

/** J32 cost details, J33 the trace replay, J34 cancelling (then 7003), J35 a complaint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderAfterSalesTest {
    private StubServer server;
    /**
     * The stub's order store. The cancel and complaint tests read what the screens sent from here.
     */
    private OrderCalls orders;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        orders = server.state().orders();
    }

    @After
    public void tearDown() {
        MainHost.closeAll();
        server.stop();
    }

    @Test
    public void costDetailsShowTheBreakdownAndTheRulesPage() {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        Activity details = OrderScreens.openFromList(main, "静安寺");
        OrderScreens.tap(details, "查看费用明细");
        Activity cost = OrderScreens.opened(details, CostDetailsActivity.class);
        // An exact match, so the parts must add up: 20.00 + 6.90 + 2.00 = 28.90 on both total
        // lines.
        assertEquals(" [费用明细] [28.90] [元] [实付金额] [28.90] [起步价] [20.00] [里程费] [6.90] [等待费] [2.00] [查看计费规则]",
                OrderScreens.texts(cost));
        OrderScreens.tap(cost, "查看计费规则");
        Activity rules = OrderScreens.opened(cost, WebViewActivity.class);
        assertEquals("计费规则", AppHost.title(rules));
        // The service type in the URL is the order's, 2.
        assertEquals("https://app.example/html/charge.html?serviceType=2",
                shadowOf(AppHost.find(rules.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void theTraceOfAFinishedOrderIsReplayedRawCorrectedAndPlanned() {
        // Parsed with the app's own Gson, so the trip carries id 102 and service type 2, the keys
        // under which the trace rows are stored and read back.
        TakeOrderBean trip = HttpManager.getInstance().getGson().fromJson("{\"id\":102,\"serviceType\":2,\"waitTime\":90000}", TakeOrderBean.class);
        List<OrderTraceBean> points = new ArrayList<>();
        // For i = 0 to 2, max(0, i − 2) is 0, so the first three fixes share one spot. After that,
        // each fix is 0.001° of latitude further south, 30 s apart. Five such steps make about 555
        // m, which the screen shows as 554 and 556.
        for (int i = 0; i < 8; i++) { // about 110 m a fix after standing still twice
            points.add(new OrderTraceBean(31.2235 - 0.001 * Math.max(0, i - 2), 121.4452, 1000 + i * 30000L));
            DistanceTimeEntity.insert(trip, points.get(i).getLatitude(), 121.4452, points.get(i).getTime());
        }
        // Both the raw points as JSON and the distance rows are stored under order 102, type 2.
        OrderEntity.insert(102, 2, HttpManager.getInstance().getGson().toJson(points), DistanceTimeEntity.getByOrderIdAndType(102, 2));

        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        // Set after the tab opens but before the details screen, which is the screen whose entry
        // depends on it.
        AppHost.app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build shows the entry
        Activity details = OrderScreens.openFromList(main, "静安寺");
        OrderScreens.tap(details, "查看行程轨迹");
        Activity trace = OrderScreens.opened(details, OrderTraceActivity.class);
        MapView map = AppHost.find(trace.getWindow().getDecorView(), MapView.class);
        List<Polyline> lines = map.getMap().getPolylines();
        assertTrue(OrderScreens.texts(trace), OrderScreens.texts(trace).contains("[里程] [554米] [等待] [1分钟]"));
        // The raw line keeps all eight fixes, in order.
        assertEquals(8, lines.get(0).getPoints().size());
        assertEquals(points.get(7).getLatitude(), lines.get(0).getPoints().get(7).latitude, 1e-9);
        assertEquals(6, lines.get(1).getPoints().size()); // corrected: the standing fixes drop out
        // At first the raw line is shown and the corrected one hidden.
        assertEquals("true false", lines.get(0).isVisible() + " " + lines.get(1).isVisible());

        // The tap swaps which line is visible and switches the mileage to the corrected figure.
        OrderScreens.tap(trace, "纠偏轨迹");
        assertTrue(OrderScreens.texts(trace), OrderScreens.texts(trace).contains("[里程] [556米]"));
        assertEquals("false true", lines.get(0).isVisible() + " " + lines.get(1).isVisible());

        trace.findViewById(R.id.tv_distance).performLongClick(); // plans a route through the trace
        AppHost.idle(1000);
        OrderScreens.tap(trace, "规划路线");
        // Index 2, after the raw and corrected lines.
        Polyline route = map.getMap().getPolylines().get(2);
        assertTrue(route.isVisible() && !lines.get(1).isVisible());
        // The planned route runs from the first raw fix to the last.
        assertEquals(lines.get(0).getPoints().get(0), route.getPoints().get(0));
        assertEquals(lines.get(0).getPoints().get(7), route.getPoints().get(route.getPoints().size() - 1));
    }

    @Test
    public void cancellingSendsTheChosenReasonsRefreshesTheListsAndLaterCallsAnswer7003() {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        Activity details = OrderScreens.openFromList(main, "人民广场");
        Activity cancel = cancel(details);
        // The reasons are listed in this order, which fixes the ids sent below.
        assertTrue(OrderScreens.texts(cancel).contains("[乘客要求取消] [联系不上乘客] [乘客迟到太久] [车辆故障] [其他原因] [确认取消]"));
        OrderScreens.tap(cancel, "乘客要求取消");
        OrderScreens.tap(cancel, "乘客迟到太久");
        OrderScreens.tap(cancel, "确认取消");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        OrderCalls.Order order = orders.order(101);
        assertEquals(6, order.status);
        // Ids are 1-based positions in the list: 乘客要求取消 is first and 乘客迟到太久 is third, giving
        // "1,3".
        assertEquals("1,3", order.cancelReasonIds);
        // The order list shows the new status.
        assertTrue(OrderScreens.list(main), OrderScreens.list(main).contains("[已取消] [起点：] [人民广场]"));
        // Coming back reloads the details.
        OrderScreens.comeBack(details);
        assertTrue(OrderScreens.texts(details).contains("[已取消]"));

        // Once cancelled, the server answers 7003 to the trip detail call.
        assertEquals(7003, ApiServices.OrderApi.getInstance().getOrderGoDetail(101, 2, "0").toBlocking().single().getCode());
        cancel = cancel(details);
        OrderScreens.tap(cancel, "车辆故障");
        OrderScreens.tap(cancel, "确认取消");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast()); // the server's 7003, and the screen stays
        assertTrue(!cancel.isFinishing());
        // The second cancel did not replace the stored reasons.
        assertEquals("1,3", order.cancelReasonIds);
    }

    @Test
    public void aComplaintWithItsTypesIsStoredAndTheScreenCloses() {
        MainActivity main = OrderScreens.orderTab("13800000001", "abc12345");
        Activity details = OrderScreens.openFromList(main, "外滩");
        OrderScreens.tap(details, "投诉乘客");
        Activity complaint = OrderScreens.opened(details, ComplaintActivity.class);
        assertTrue(OrderScreens.texts(complaint).contains("[乘客迟到] [乘客态度恶劣] [乘客拒绝付款] [乘客损坏车辆] [其他] [提交投诉]"));
        OrderScreens.tap(complaint, "乘客态度恶劣");
        OrderScreens.tap(complaint, "其他");
        OrderScreens.tap(complaint, "提交投诉");
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isFinishing());
        // 乘客态度恶劣 is the 2nd type and 其他 the 5th, giving [2,5].
        assertEquals("[2,5]", orders.order(105).complaints.toString());
    }

    /**
     * Taps the details screen's cancel entry and returns the cancel screen after checking its
     * class.
     */
    private static Activity cancel(Activity details) {
        OrderScreens.tap(details, "取消订单");
        return OrderScreens.opened(details, OrderCancelActivity.class);
    }
}
