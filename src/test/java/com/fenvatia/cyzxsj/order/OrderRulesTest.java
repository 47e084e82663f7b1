/*
 * Checks the stub server's order rules straight through ApiServices.OrderApi, with no screen
 * opened. Each call is blocked on, and only its result code or data is compared. The driver stored
 * in setUp owns order 101, so the API calls act as that driver. One test walks order 101 along its
 * status chain and tries steps out of turn. The other prices the fare from waiting time and
 * distance. OrderHost.setUp and tearDown give each test a fresh server and Rx hooks.
 */
package com.fenvatia.cyzxsj.order;

import static org.junit.Assert.assertEquals;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.huage.http.bean.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The server's rules the order screens rest on: the state machine's refused steps and the fare. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private ApiServices.OrderApi api;

    @Before
    public void setUp() throws Exception {
        OrderHost.setUp();
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        api = ApiServices.OrderApi.getInstance();
    }

    @After
    public void tearDown() {
        OrderHost.tearDown();
    }

    /**
     * Blocks on the call and takes its one Result; single() throws if the call emits no item or
     * more than one, so a stray emission fails the test rather than being ignored.
     */
    private static int code(Observable<? extends Result<?>> call) {
        return call.toBlocking().single().getCode();
    }

    /**
     * Asks the server to move the order to the status, with service type 21 and a fixed
     * destination and point, and returns only the answer code.
     */
    private int to(int orderId, int status) {
        return code(api.updateOrderStatus(orderId, 21, status, "终点", "地址", 31.19, 121.32));
    }

    @Test
    public void stepsOutOfOrderAreRefusedAndACancelledOrderAnswers7003() {
        // Order 101 starts at 2, and only 10, 9, start, 4 and arrived, in that order, are let
        // through; every earlier or repeated step answers 7004.
        assertEquals(7004, to(101, 9)); // 2: not yet on the way
        assertEquals(7004, code(api.updateOrderStatus_orderStart(101, 2, "DJ0000101")));
        assertEquals(7004, to(101, 4));
        assertEquals(7004, code(api.updateOrderStatus_orderArrived(101, 2, -1, 1, 0, 0, 0, 0)));
        assertEquals(200, to(101, 10));
        assertEquals(7004, to(101, 10));
        assertEquals(200, to(101, 9));
        assertEquals(200, code(api.updateOrderStatus_orderStart(101, 2, "DJ0000101")));
        // Starting twice answers 6999, not 7004, so a repeated start is told apart from a step out
        // of turn.
        assertEquals(6999, code(api.updateOrderStatus_orderStart(101, 2, "DJ0000101")));
        assertEquals(200, to(101, 4));
        // Once the order is at 4, the destination can no longer be changed.
        assertEquals(7004, code(api.updateEndPoint(101, 2, "别处", "", 31.2, 121.4, 0)));
        assertEquals(200, code(api.updateOrderStatus_orderArrived(101, 2, -1, 1, 0, 0, 0, 0)));
        // Arrival leaves the order at status 11, and after that even arrival is refused.
        assertEquals(11, OrderHost.orders().order(101).status);
        assertEquals(7004, code(api.updateOrderStatus_orderArrived(101, 2, -1, 1, 0, 0, 0, 0)));

        assertEquals(7001, to(201, 10)); // another driver's order
        // Order 401 is taken first, so the 7003 answers below come from the passenger's cancel and
        // not from a driver mismatch.
        assertEquals(200, code(api.takeOrder(401, 2)));
        OrderHost.orders().cancelByPassenger(401);
        assertEquals(7003, to(401, 10));
        assertEquals(7003, code(api.getOrderTotalAmountLast(401, 2, 0, 0)));
        assertEquals(7003, code(api.takeOrder(401, 2)));
    }

    @Test
    public void theFareComesFromTheWaitedTimeAndTheDistance() {
        // Brings order 101 to 9, the waiting step, which the fare calls need.
        to(101, 10);
        to(101, 9);
        // 代驾: 20 yuan with 5 km and 10 minutes of waiting, 3 a km and 1 a minute beyond
        assertEquals(20.0, fare(0, 5), 1e-9);
        // Waiting 10 min 59 s still costs 20, so a started minute past the ten is not charged.
        assertEquals(20.0, fare(10 * 60_000 + 59_000, 5), 1e-9);
        // 20 + (15 − 10) × 1 + (8 − 5) × 3 = 34.
        assertEquals(34.0, fare(15 * 60_000, 8), 1e-9);
        OrderHost.orders().order(101).arrivedAt -= 13 * 60_000; // the server saw the driver wait 13 minutes
        // With 0 ms sent, the server's own count of 13 minutes still prices 20 + 3 × 1 = 23.
        assertEquals(23.0, fare(0, 0), 1e-9);

        code(api.updateOrderStatus_orderStart(101, 2, "DJ0000101"));
        // After the start, the last fare for 7.5 km adds (7.5 − 5) × 3 = 7.5 for distance and the
        // 3 waited minutes beyond ten, so 20 + 7.5 + 3 = 30.5.
        OrderAmountWithRuleBean last = api.getOrderTotalAmountLast(101, 2, 0, 7.5).toBlocking().single().getData();
        assertEquals(30.5, last.getTotalAmount(), 1e-9);
        assertEquals(7.5, last.getDistanceAmount(), 1e-9);
        assertEquals(3.0, last.getWaitAmount(), 1e-9);
        assertEquals("超出2.5公里", last.getDistanceAmountText());
        assertEquals("超时3分钟", last.getWaitAmountText());
    }

    /**
     * Asks for the price of order 101 at the given waiting time and kilometres, and keeps only the
     * total.
     */
    private double fare(long waitMillis, double km) {
        return api.getOrderTotalAmount(101, 2, waitMillis, km).toBlocking().single().getData().getTotalAmount();
    }
}
