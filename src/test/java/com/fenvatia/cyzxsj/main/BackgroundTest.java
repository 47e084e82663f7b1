/*
 * Checks the background parts of the main screen, started through MainHost with a logged-in driver
 * and a stub server per test. It covers push handling, the location alarm and service, speech
 * output as the voice switches in settings direct it, and a crash being written to a file and
 * uploaded at the next start. Each test ends by closing the main screens and then stopping the
 * server.
 */
package com.fenvatia.cyzxsj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.app.AppCrashManager;
import com.fenvatia.cyzxsj.main.frag.my.set.SetActivityTest;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.location.LocationService;
import com.fenvatia.cyzxsj.thridparty.push.getui.GTPushIntentService;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.MainCalls;
import stubserver.StubServer;

/** J90–J96: push, the location alarm, speech and the crash file. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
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

    private static boolean push(String json) {
        // deliver hands the JSON to the push receiver as UTF-8 bytes and reports whether it was
        // taken. The idle of 1000 lets the app act on the push before the caller checks the
        // result.
        boolean sent = PushManager.deliver(AppHost.app(), json.getBytes(StandardCharsets.UTF_8));
        AppHost.idle(1000);
        return sent;
    }

    @Test
    public void pushesReachTheMainScreenAndThePushIdIsBound() {
        MainActivity main = MainHost.start("13800000001", "abc12345");
        // The push client id must already be bound to driver 1 on the server once the main screen
        // is up.
        assertEquals(PushManager.getInstance().getClientid(main), MainCalls.of(server.state()).pushId(1));

        assertTrue(push("{\"msgType\":11}")); // a new order: announced and opened
        assertEquals("您有新的订单", MainHost.lastSpoken());
        // A push of msgType 11 is both spoken and opened as an order screen.
        assertEquals(CommonOrderActivity.class.getName(), MainHost.startedName(main));

        // The stub builds the passenger-cancel payload for order 101 from its own state.
        assertTrue(push(server.state().orders().cancelByPassenger(101)));
        Intent cancel = shadowOf(AppHost.app()).getBroadcastIntents().stream()
                .filter(i -> GTPushIntentService.ACTION_PUSH_ORDER_CANCEL.equals(i.getAction())).findFirst().get();
        Bundle bundle = cancel.getBundleExtra("bundle");
        // The bundle needs a class loader that knows TakeOrderBean before the parcelable inside it
        // can be read.
        bundle.setClassLoader(TakeOrderBean.class.getClassLoader());
        assertEquals(101, bundle.<TakeOrderBean>getParcelable(TakeOrderBean.class.getName()).getId());
    }

    @Test
    public void theLocationAlarmRunsWithTheMainScreen() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent targets LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        assertEquals(LocationService.class.getName(), shadowOf(AppHost.app()).getNextStartedService().getComponent().getClassName());
        MainHost.closeAll();
        // Closing the main screens cancels the alarm and stops the service.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(LocationService.class.getName(), shadowOf(AppHost.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void announcementsReachTextToSpeechAsTheVoiceSettingsSay() {
        MainActivity main = MainHost.start("13800000002", "driver888");
        MainHost.click(main, "我的");
        MainHost.click(main, "设置");
        Activity hub = MainHost.next(main);
        // Both switches are turned off; with navigation voice off, the prompt below is not spoken.
        SetActivityTest.switchOf(hub, "语音播报").performClick();
        SetActivityTest.switchOf(hub, "导航语音").performClick();
        MainHost.click(main, "出车");
        TtsController.getInstance().startNaviSpeaking("前方路口右转", null); // as the navigation hands on its texts
        assertNull(MainHost.lastSpoken());

        SetActivityTest.switchOf(hub, "导航语音").performClick(); // on again: prompts play in turn, each telling its caller
        List<String> done = new ArrayList<>();
        TtsController.getInstance().startNaviSpeaking("前方路口右转", () -> done.add("右转"));
        TtsController.getInstance().startNaviSpeaking("前方路口左转", () -> done.add("左转"));
        AppHost.idle(500);
        // Two prompts queued back to back are both spoken, and their callbacks run in the order
        // they were queued.
        assertEquals("前方路口左转", MainHost.lastSpoken());
        assertEquals(Arrays.asList("右转", "左转"), done);

        // Voice broadcast is switched on again, so "收车" announces stopping, spoken at volume 0.5.
        SetActivityTest.switchOf(hub, "语音播报").performClick();
        MainHost.click(main, "收车");
        assertEquals("停止接单", MainHost.lastSpoken());
        assertEquals(0.5f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 1e-6);
    }

    @Test
    public void aCrashIsWrittenToTheCrashFileThatTheNextStartUploads() throws Exception {
        MainHost.start("13800000002", "driver888");
        // The exception escapes this thread uncaught, and its type and message must then appear in
        // the crash file.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("崩溃测试");
        }, "worker");
        worker.start();
        worker.join();
        File crash = AppCrashManager.getInstance().getCrashFile();
        assertTrue(new String(Files.readAllBytes(crash.toPath()), StandardCharsets.UTF_8).contains("IllegalStateException: 崩溃测试"));

        MainHost.closeAll();
        // A fresh start uploads the crash text to the server and deletes the file.
        MainHost.start("13800000002", "driver888");
        assertTrue(server.state().crashLogs().get(0).text.contains("崩溃测试"));
        assertFalse(crash.exists());
    }
}
