/*
 * Saves the booked listen mode with a window from 20:00 to 06:00 through the mode screen. It then
 * opens the screen again and also asks the server's order-detection call, checking that both show
 * the same window with its dates. A fresh stub server and a stored driver login are set up first,
 * so the screen reads and writes that server's state.
 */
package com.fenvatia.cyzxsj.main.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.RadioButton;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.StubServer;

/** J84: the listen mode and its booked-time window are stored on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ZXModeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Stores the login directly instead of signing in through the screens, so the mode screen
        // opens with a driver already set.
        AppHost.storeLoggedInDriver("13800000003", "zx123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the field to open the time picker, sets the given hour with 0 minutes and confirms
     * it.
     */
    private static void pickTime(Activity screen, int view, int hour) {
        screen.findViewById(view).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    @Test
    public void theBookedModeWithItsWindowIsStoredAndShownAgain() {
        Activity mode = AppHost.launch(ZXModeActivity.class);
        AppHost.idle(800);
        // Real-time mode is checked when the screen first opens.
        assertTrue(((RadioButton) mode.findViewById(R.id.rb_realtime)).isChecked());
        mode.findViewById(R.id.rb_appointment).performClick();
        AppHost.clickText(mode, "保存");
        // Saving the booked mode without a window is refused with a toast.
        assertEquals("请选择预约时间段", ShadowToast.getTextOfLatestToast());

        pickTime(mode, R.id.tv_yy_start, 20);
        // An end hour below the start hour makes the window cross midnight.
        pickTime(mode, R.id.tv_yy_end, 6);
        AppHost.clickText(mode, "保存");
        AppHost.idle(800);
        assertEquals("听单模式已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(mode.isFinishing());

        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 20);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        // Adding ten hours to 20:00 rolls the date over, so the expected end's MM-dd is one day
        // after the start's.
        end.add(Calendar.HOUR_OF_DAY, 10);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Activity again = AppHost.launch(ZXModeActivity.class);
        AppHost.idle(800);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_appointment)).isChecked());
        String shown = AppHost.describe(again);
        assertTrue(shown, shown.contains("[开始：" + format.format(start.getTime()) + "]")
                && shown.contains("[结束：" + format.format(end.getTime()) + "]"));

        // Blocks on the server call so the checks run on its answer.
        OrderDetectionBean check = ApiServices.OrderApi.getInstance().orderDetection().toBlocking().single().getData();
        assertEquals("预约单", check.getOrderType());
        assertEquals(format.format(start.getTime()) + " 至 " + format.format(end.getTime()), check.getStartAndEnd());
    }
}
