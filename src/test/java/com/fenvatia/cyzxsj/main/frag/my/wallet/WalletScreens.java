package com.fenvatia.cyzxsj.main.frag.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw.WithDrawActivity;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.robolectric.shadows.ShadowToast;

/** The steps the wallet tests share: driver 1 from the start to the wallet, its fields, buttons and tips. */
final class WalletScreens {
    static final int DRIVER = 1;

    private WalletScreens() {
    }

    /** Monday 10:00 of this week on the app's clock: inside the withdraw window. */
    static void inWithdrawWindow() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withDayOfWeek(1).withTimeAtStartOfDay().plusHours(10).getMillis());
    }

    /** Signs driver 1 in, starts the app, and opens 我的 → 我的钱包. */
    static Activity openWallet() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        Activity main = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        TabLayout tabs = AppHost.find(main.getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppHost.idle(500);
        AppHost.clickText(main, "我的钱包");
        return opened(main, WalletActivity.class);
    }

    /** The wallet's 提现 button, and the withdraw screen it opens. */
    static Activity openWithdraw(Activity wallet) {
        button(wallet, "提现").performClick();
        return opened(wallet, WithDrawActivity.class);
    }

    static Activity opened(Activity from, Class<? extends Activity> expected) {
        Activity next = AppHost.next(from, 4000);
        assertEquals(expected, next == null ? null : next.getClass());
        AppHost.idle(500);
        return next;
    }

    /** The text field with this hint. */
    static EditText field(Activity activity, String hint) {
        return find(activity.getWindow().getDecorView(), EditText.class, hint);
    }

    static Button button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), Button.class, text);
    }

    /** Presses the view and checks that it brings the tip (other screens' tips may show as well). */
    static void assertTip(String tip, View view) {
        ShadowToast.reset();
        view.performClick();
        AppHost.idle(800);
        assertTrue(tip + ", latest: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(tip));
    }

    private static <V extends TextView> V find(View view, Class<V> type, String label) {
        if (type.isInstance(view)) {
            V text = type.cast(view);
            if (label.contentEquals(text.getText()) || label.equals(String.valueOf(text.getHint()))) {
                return text;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
