package com.fenvatia.cyzxsj.main.frag.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;

/** The steps the order tests share: the 订单 tab of a signed-in start, an order's details, the screens they open. */
final class OrderScreens {
    private OrderScreens() {
    }

    /** Signs the driver in, starts the app on a phone with a GPS fix and opens the 订单 tab. */
    static MainActivity orderTab(String phone, String password) {
        AppHost.gpsFix(31.2304, 121.4737);
        MainActivity main = MainHost.start(phone, password);
        TabLayout tabs = AppHost.find(main.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(2).select();
        AppHost.idle(1000);
        return main;
    }

    /** The texts of the 订单 tab's list. */
    static String list(MainActivity main) {
        return MainHost.texts(orderFragment(main).getView());
    }

    /** Taps the row of the 订单 tab that shows the text and returns the details screen it opens. */
    static Activity openFromList(MainActivity main, String text) {
        MainHost.click(orderFragment(main).getView(), text);
        return opened(main, OrderDetailsActivity.class);
    }

    /** Waits for the screen the activity starts, checks its class and opens it. */
    static Activity opened(Activity from, Class<? extends Activity> expected) {
        Activity next = MainHost.next(from);
        assertEquals(expected, next.getClass());
        AppHost.idle(1000);
        return next;
    }

    static String texts(Activity activity) {
        return MainHost.texts(activity.getWindow().getDecorView());
    }

    static void tap(Activity activity, String text) {
        MainHost.click(activity.getWindow().getDecorView(), text);
        AppHost.idle(700);
    }

    /** Pauses, stops and restarts the screen as when the user comes back to it. */
    static void comeBack(Activity activity) {
        MainHost.controller(activity).pause().stop().restart().resume();
        AppHost.idle(1000);
    }

    private static Fragment orderFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainOrderFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no 订单 tab");
    }
}
