package com.fenvatia.cyzxsj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.bean.LoginBean;
import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.messenger.Messenger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Runs the app as a user would under Robolectric: the server replacement, the launcher, the screens it opens. */
public final class AppHost {
    private static ShadowActivity.PermissionsRequest answered;

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the server replacement on the port of the app's server_url setting. Screens of an
     * earlier test in this JVM were never destroyed; their messenger registrations are dropped so
     * that they don't act on this test's messages, and the navigation engine made for an earlier
     * test's app goes.
     */
    public static StubServer startServer() throws IOException {
        try {
            Field registrations = Messenger.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((List<?>) registrations.get(Messenger.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AMapNavi.getInstance(app()).destroy();
        return StubServer.start(new URL(app().getString(R.string.server_url)).getPort());
    }

    /** Signs the driver in against the server and stores what the password screen stores. */
    public static void storeLoggedInDriver(String phone, String password) {
        Result<LoginBean> login = ApiServices.OrderApi.getInstance()
                .login(EncryptUtils.encryptHttp(phone), EncryptUtils.getMD5(password)).toBlocking().single();
        LoginBean driver = login.getData();
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.put(ApiServices.KEY_TOKEN, driver.getToken());
        prefs.put("KEY_USER_NAME", EncryptUtils.encrypt(phone));
        prefs.put("KEY_LOGIN_ID", driver.getId());
        prefs.put("KEY_SERVICE_TYPE", driver.getServiceType());
        prefs.put("KEY_BIG_TYPE", driver.getBigType());
        prefs.put("KEY_COMPANY", driver.getCompany() == null ? "" : driver.getCompany());
        prefs.put("KEY_REAL_NAME", driver.getRealName() == null ? "" : driver.getRealName());
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity, new Intent(app(), activity)).setup().get();
    }

    /** A GPS fix at the point, now, reported by the phone's LocationManager. */
    public static void gpsFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Whether the app's receiver of the action takes broadcasts of this app alone (not exported). */
    public static boolean ownBroadcastsOnly(String action) {
        List<ShadowApplication.Wrapper> receivers = shadowOf(app()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(action)).collect(Collectors.toList());
        return !receivers.isEmpty() && receivers.stream().allMatch(r -> (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
    }

    /** What read gives once it is the wanted text, or after 5 s of real time: the server answers in its own time. */
    public static String awaited(Supplier<String> read, Predicate<String> wanted) {
        long end = System.currentTimeMillis() + 5000;
        String shown = read.get();
        while (!wanted.test(shown) && System.currentTimeMillis() < end) {
            idle(100);
            shown = read.get();
        }
        return shown;
    }

    /** Lets the main looper and the app's background calls run for a while. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Answers the activity's pending permission request as a user who allows all of it. */
    public static boolean grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Waits up to the given time for the screen the activity opens next, and starts it. */
    public static Activity next(Activity from, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            grantRequestedPermissions(from);
            idle(100);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                try {
                    Class<? extends Activity> target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    return Robolectric.buildActivity(target, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity finished, Activity starter) {
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(100);
    }

    /** The screen as text: the activity, its title and the texts a user sees. */
    public static String describe(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + " | title: " + title(activity) + " | texts:" + texts;
    }

    public static String title(Activity activity) {
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        return toolbar != null && toolbar.isShown() && toolbar.getTitle() != null ? toolbar.getTitle().toString() : String.valueOf(activity.getTitle());
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(" [").append(text).append(']');
            } else if (hint != null && hint.length() > 0) {
                out.append(" [(").append(hint).append(")]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown text: the first view showing it that takes clicks or sits in a parent that does. */
    public static void clickText(Activity activity, String text) {
        List<View> shown = new ArrayList<>();
        collectText(activity.getWindow().getDecorView(), text, shown);
        for (View view : shown) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    v.performClick();
                    idle(300);
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows \"" + text + "\" on " + describe(activity));
    }

    private static void collectText(View view, String text, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 360;
        int height = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
