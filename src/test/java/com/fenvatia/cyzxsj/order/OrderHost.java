package com.fenvatia.cyzxsj.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.navi.AMapNavi;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.common.CommonOrderPresenter;
import com.igexin.sdk.PushManager;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import stubserver.OrderCalls;
import stubserver.StubServer;

/**
 * The order screens' tests: the server, a driver online on the main screen, pushes, GPS fixes,
 * swipes, and the screens' Rx timers (started once the driver is online) on a clock the test moves.
 */
final class OrderHost {
    static StubServer server;
    private static TestScheduler clock;
    private static Scheduler real;
    private static volatile boolean virtual;
    private static Dialog unfinished;

    private OrderHost() {
    }

    static void setUp() throws IOException {
        server = AppHost.startServer();
        clock = new TestScheduler();
        real = RxJavaSchedulersHook.createComputationScheduler();
        virtual = false;
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        return virtual ? clock.createWorker() : real.createWorker();
                    }
                };
            }
        });
        Schedulers.reset();
        // a navigation fix is kept as a trip point when this long after the last one (8 s in use)
        CommonOrderPresenter.locationTimeoutMillis = 100;
    }

    static void tearDown() {
        MainHost.closeAll();
        AMapNavi.getInstance(AppHost.app()).destroy(); // the next test has its own app
        CommonOrderPresenter.locationTimeoutMillis = 8000;
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
        ((SchedulerLifecycle) real).shutdown();
        server.stop();
    }

    static OrderCalls orders() {
        return server.state().orders();
    }

    /** The driver signed in, at the point, on the main screen and online; timers started later run on the test's clock. */
    static MainActivity online(String phone, String password, double lat, double lng) {
        virtual = false;
        at(lat, lng);
        MainActivity main = MainHost.start(phone, password);
        unfinished = ShadowDialog.getLatestDialog(); // "有进行中的订单", when shown
        MainHost.click(main.getWindow().getDecorView(), "出车");
        virtual = true;
        return main;
    }

    /** Driver 2 online at the point takes the offered order; returns the order screen. */
    static Activity offered(int orderId, double lat, double lng) {
        Activity take = offer(online("13800000002", "driver888", lat, lng), orderId);
        MainHost.clickInDialog("接单");
        Activity order = MainHost.next(take);
        pass(0);
        return order;
    }

    /** Driver 1's order 101 (代驾) moved on to the status and opened from the main screen; see the next. */
    static Activity resumed(int status, double lat, double lng, int waitedMinutes) {
        return resumed("13800000001", "abc12345", 101, status, lat, lng, waitedMinutes);
    }

    /**
     * The driver's order (taken first if still on offer) moved on through the server to the
     * status (2, 10, 9, 3 or 4; the passenger waited the minutes at the pickup), then the app started at
     * the point and the order opened from the main screen's dialog; returns the screen it opened.
     */
    static Activity resumed(String phone, String password, int orderId, int status, double lat, double lng, int waitedMinutes) {
        AppHost.storeLoggedInDriver(phone, password);
        OrderCalls.Order order = orders().order(orderId);
        if (order.driverId == 0) {
            api().takeOrder(orderId, order.serviceType).toBlocking().single();
        }
        int[] steps = {10, 9, 3, 4};
        for (int i = 0; i < steps.length && status != 2 && (i == 0 || steps[i - 1] != status); i++) {
            if (steps[i] == 3) {
                api().updateOrderStatus_orderStart(orderId, order.serviceType, order.no).toBlocking().single();
            } else {
                api().updateOrderStatus(orderId, order.type, steps[i], "", "", lat, lng).toBlocking().single();
            }
            if (steps[i] == 9) {
                order.arrivedAt -= waitedMinutes * 60_000L;
            }
        }
        MainActivity main = online(phone, password, lat, lng);
        MainHost.click(unfinished.getWindow().getDecorView(), "现在出发");
        Activity screen = MainHost.next(main);
        AppHost.grantRequestedPermissions(screen);
        if (status == 10 || status == 3) {
            underWay();
        }
        pass(0);
        return screen;
    }

    /** Waits until the order screen's navigation follows the fixes. */
    static void underWay() {
        AMapNavi navi = AMapNavi.getInstance(AppHost.app());
        for (int i = 0; i < 30 && navi.getNaviType() == 0; i++) {
            AppHost.idle(100);
        }
        AppHost.idle(200);
    }

    static ApiServices.OrderApi api() {
        return ApiServices.OrderApi.getInstance();
    }

    /** GPS fixes 0.01° apart going south from the point; returns the metres between them. */
    static double driveSouth(double lat, double lng, int fixes) {
        float[] metres = new float[1];
        double sum = 0;
        for (int i = 1; i <= fixes; i++) {
            Location.distanceBetween(lat - 0.01 * (i - 1), lng, lat - 0.01 * i, lng, metres);
            sum += metres[0];
            at(lat - 0.01 * i, lng);
        }
        return sum;
    }

    /** The server pushes the order as a new offer; returns the screen it opens. */
    static Activity offer(Activity on, int orderId) {
        push(on, "{\"msgType\":11,\"order\":" + orders().orderJson(orderId) + "}");
        return MainHost.next(on);
    }

    static void push(Context context, String payload) {
        PushManager.deliver(context, payload.getBytes(StandardCharsets.UTF_8));
        AppHost.idle(300);
    }

    /** A GPS fix at the point, now. */
    static void at(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppHost.idle(200);
    }

    /** The test's clock moves on (Rx timers fire) and the main looper runs. */
    static void pass(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        AppHost.idle(400);
    }

    /** Drags the slider of the view with the id back and then fully to the right, and lets go. */
    static void swipe(Activity activity, int id) {
        View bar = activity.findViewById(id);
        drag(bar, bar.getWidth() - 2, 2);
        drag(bar, 2, bar.getWidth() - 2);
        AppHost.idle(500);
        pass(1100); // the order screen closes its slider after a second
    }

    private static void drag(View bar, int from, int to) {
        long t = SystemClock.uptimeMillis();
        int y = bar.getHeight() / 2;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 15; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 15f, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, to, y, 0));
        AppHost.idle(300);
    }

    /** Taps the shown view with the content description (an icon button). */
    static void tap(View root, String description) {
        View view = described(root, description);
        if (view == null) {
            throw new AssertionError("no \"" + description + "\" shown");
        }
        view.performClick();
        AppHost.idle(300);
    }

    private static View described(View view, String description) {
        if (!view.isShown()) {
            return null;
        }
        if (description.contentEquals(String.valueOf(view.getContentDescription())) && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
