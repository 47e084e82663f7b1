package com.fenvatia.cyzxsj.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.common.CommonOrderPresenter;
import com.igexin.sdk.PushManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import rx.subscriptions.Subscriptions;
import stubserver.OrderCalls;
import stubserver.StubServer;

/**
 * The order screens' tests: the server, a driver online, pushes, GPS fixes, swipes, and the Rx
 * timers started once the driver is online on a clock the test moves.
 */
final class OrderHost {
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();
    private static StubServer server;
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
                        return virtual ? new ClockWorker() : real.createWorker();
                    }
                };
            }
        });
        Schedulers.reset();
        CommonOrderPresenter.locationTimeoutMillis = 100; // a navigation fix is a trip point this long after the last (8 s in use)
    }

    static void tearDown() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        OPENED.clear();
        MainHost.closeAll();
        AMapNavi.getInstance(AppHost.app()).destroy(); // the next test has its own app
        CommonOrderPresenter.locationTimeoutMillis = 8000;
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
        ((SchedulerLifecycle) real).shutdown();
        server.stop();
    }

    /**
     * A worker on the test's clock that takes the clock's lock: TestScheduler's queue is not
     * thread-safe, and the screens start their timers from several io threads at once, which
     * could drop one.
     */
    private static final class ClockWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker = clock.createWorker();

        @Override
        public Subscription schedule(Action0 action) {
            synchronized (clock) {
                return locked(worker.schedule(action));
            }
        }

        @Override
        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
            synchronized (clock) {
                return locked(worker.schedule(action, delay, unit));
            }
        }

        private static Subscription locked(Subscription scheduled) {
            return Subscriptions.create(() -> {
                synchronized (clock) {
                    scheduled.unsubscribe();
                }
            });
        }

        @Override
        public long now() {
            synchronized (clock) {
                return worker.now();
            }
        }

        @Override
        public void unsubscribe() {
            worker.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }
    }

    static OrderCalls orders() {
        return server.state().orders();
    }

    static ApiServices.OrderApi api() {
        return ApiServices.OrderApi.getInstance();
    }

    /** The driver signed in at the point, on the main screen, online. */
    static MainActivity online(String phone, String password, double lat, double lng) {
        virtual = false;
        at(lat, lng);
        MainActivity main = MainHost.start(phone, password);
        unfinished = ShadowDialog.getLatestDialog(); // "有进行中的订单", when shown
        MainHost.click(main.getWindow().getDecorView(), "出车");
        virtual = true;
        return main;
    }

    /** The server pushes the order as a new offer; returns the screen it opens. */
    static Activity offer(Activity on, int orderId) {
        push(on, "{\"msgType\":11,\"order\":" + orders().orderJson(orderId) + "}");
        return next(on);
    }

    /** Driver 2 online at the point takes the offered order; returns the order screen. */
    static Activity offered(int orderId, double lat, double lng) {
        Activity take = offer(online("13800000002", "driver888", lat, lng), orderId);
        MainHost.clickInDialog("接单");
        Activity order = next(take);
        pass(0);
        return order;
    }

    static Activity resumed(int status, double lat, double lng, int waitedMinutes) {
        return resumed("13800000001", "abc12345", 101, status, lat, lng, waitedMinutes);
    }

    /**
     * The driver's order (taken if on offer) moved on through the server to the status (2, 10, 9,
     * 3 or 4; the passenger waited the minutes at the pickup), then the app started at the point
     * and the order opened from the main screen's dialog; returns the screen it opened.
     */
    static Activity resumed(String phone, String password, int orderId, int status, double lat, double lng, int waitedMinutes) {
        AppHost.storeLoggedInDriver(phone, password);
        OrderCalls.Order order = orders().order(orderId);
        if (order.driverId == 0) {
            api().takeOrder(orderId, order.serviceType).toBlocking().single();
        }
        for (int step : new int[]{10, 9, 3, 4}) {
            if (order.status == status) {
                break;
            }
            if (step == 3) {
                api().updateOrderStatus_orderStart(orderId, order.serviceType, order.no).toBlocking().single();
            } else {
                api().updateOrderStatus(orderId, order.type, step, order.destination, "", lat, lng).toBlocking().single();
            }
            order.arrivedAt -= step == 9 ? waitedMinutes * 60_000L : 0;
        }
        MainActivity main = online(phone, password, lat, lng);
        MainHost.click(unfinished.getWindow().getDecorView(), "现在出发");
        Activity screen = next(main);
        if (status == 10 || status == 3) {
            underWay();
        }
        pass(0);
        return screen;
    }

    /** Waits until the order screen's navigation follows the fixes. */
    static void underWay() {
        for (int i = 0; i < 80 && AMapNavi.getInstance(AppHost.app()).getNaviType() == 0; i++) {
            AppHost.idle(100);
        }
        AppHost.idle(200);
    }

    /** Waits for the screen the app starts next and opens it. */
    static Activity next(Activity from) {
        Intent intent = MainHost.started(from, 8000);
        try {
            OPENED.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException | NullPointerException e) {
            throw new AssertionError("no screen opened from " + AppHost.describe(from), e);
        }
        return OPENED.get(OPENED.size() - 1).get();
    }

    /** The screen made anew from its saved state and intent as the system keeps them (parcelled) after reclaiming the app. */
    static Activity restore(Activity activity) {
        Bundle state = new Bundle();
        OPENED.stream().filter(c -> c.get() == activity).findFirst().get().saveInstanceState(state).pause().stop().destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(activity.getIntent(), 0);
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
        intent.setExtrasClassLoader(activity.getClassLoader());
        OPENED.add(Robolectric.buildActivity(activity.getClass(), intent).setup(parcel.readBundle(activity.getClassLoader())));
        parcel.recycle();
        return OPENED.get(OPENED.size() - 1).get();
    }

    /** The last phrase the app said through Android's TextToSpeech. */
    static String said() {
        List<String> said = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        return said.isEmpty() ? "" : said.get(said.size() - 1);
    }

    static void push(Context context, String payload) {
        PushManager.deliver(context, payload.getBytes(StandardCharsets.UTF_8));
        AppHost.idle(300);
    }

    /** A GPS fix at the point, now. */
    static void at(double lat, double lng) {
        AppHost.gpsFix(lat, lng);
        AppHost.idle(200);
    }

    /** GPS fixes 0.01° apart going south from the point; returns the metres between them. */
    static double driveSouth(double lat, double lng, int fixes) {
        float[] metres = new float[1];
        Location.distanceBetween(lat, lng, lat - 0.01 * fixes, lng, metres);
        for (int i = 1; i <= fixes; i++) {
            at(lat - 0.01 * i, lng);
        }
        return metres[0];
    }

    /** The test's clock moves on (Rx timers fire) and the main looper runs. */
    static void pass(long millis) {
        synchronized (clock) {
            clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        }
        AppHost.idle(400);
    }

    /** Drags the slider of the view with the id fully to the right and lets go. */
    static void swipe(Activity activity, int id) {
        View bar = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        int y = bar.getHeight() / 2;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 15; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 2 + (bar.getWidth() - 4) * i / 15f, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, bar.getWidth() - 2, y, 0));
        AppHost.idle(800);
        pass(1100); // the order screen closes its slider after a second
    }

    /** Picks the item of the list in the dialog on top (an action sheet). */
    static void choose(String item) {
        ListView list = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                list.performItemClick(list.getChildAt(i), i, i);
                AppHost.idle(300);
            }
        }
    }

    /** Taps the first shown view with the content description (an icon button). */
    static void tap(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.stream().filter(v -> v.isShown() && v.hasOnClickListeners()).findFirst().get().performClick();
        AppHost.idle(300);
    }
}
