package com.fenvatia.cyzxsj.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** For the main screen's tests: a signed-in start from the launcher, the screens opened (closed after the test), taps, lists, speech. */
public final class MainHost {
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Signs the driver in, starts the app from the launcher and returns the main screen once it has loaded. */
    public static MainActivity start(String phone, String password) {
        TtsController.getInstance().destroy(); // a fresh synthesizer on this test's app
        AppHost.storeLoggedInDriver(phone, password);
        MainActivity main = (MainActivity) next(open(new Intent(AppHost.app(), WelcomeActivity.class)));
        AppHost.grantRequestedPermissions(main);
        AppHost.idle(1500);
        return main;
    }

    public static Activity open(Intent intent) {
        try {
            OPENED.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return OPENED.get(OPENED.size() - 1).get();
    }

    /** Waits for the screen the app starts next and opens it. */
    public static Activity next(Activity from) {
        return open(started(from, 8000));
    }

    /** The screen the app asked to start next (not started), null if none within the time. */
    public static Intent started(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            AppHost.grantRequestedPermissions(from);
            AppHost.idle(100);
            Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public static String startedName(Activity from) {
        Intent intent = started(from, 3000);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static ActivityController<? extends Activity> controller(Activity activity) {
        return OPENED.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** Closes the screens the test opened, newest first. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        OPENED.clear();
    }

    /** The texts of the dialog on top, "" when none shows. */
    public static String dialog() {
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? ""
                : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text under root (or its clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in" + texts(root));
        }
        View target = view; // the nearest parent with a listener, else the nearest clickable one (a tab)
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        while (target == null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        (target != null ? target : view).performClick();
        AppHost.idle(300);
    }

    /** The shown text view with the text under the view, null if none. */
    public static View find(View view, String text) {
        View found = view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        for (int i = 0; found == null && view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The shown texts under the view, each in brackets. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** What the app said through Android's TextToSpeech, oldest first. */
    public static List<String> spoken() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance() == null ? new ArrayList<>()
                : shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /** The last thing the app said, null if nothing. */
    public static String lastSpoken() {
        List<String> said = spoken();
        return said.isEmpty() ? null : said.get(said.size() - 1);
    }

    /** Scrolls the list to its top, pulls it down and lets go. */
    public static void pull(XRecyclerView list) {
        list.scrollToPosition(0);
        AppHost.idle(100);
        for (int y = 100, action = MotionEvent.ACTION_DOWN; y <= 600; y += 50, action = y < 600 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        }
        AppHost.idle(800);
    }

    /** Scrolls the list to its end and stops there. */
    public static void scrollToEnd(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppHost.idle(800);
    }
}
