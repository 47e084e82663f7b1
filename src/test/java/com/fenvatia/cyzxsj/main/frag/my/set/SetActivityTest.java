/*
 * Robolectric tests for the settings hub and the screens it opens, each run against a fresh stub
 * server with a stored logged-in driver. The static helpers openHub, open and switchOf are shared
 * with HubScreensTest. The hub's switches are checked both through PreferenceUtils and through the
 * keep-screen-on flag on the main screen's window. Navigation choices are read back by a
 * NaviFragment hosted in a bare activity. The contact screen's call needs the phone permission
 * granted first. The app update path needs a FileProvider registered in the shadow package manager
 * before the installer intent can be built.
 */
package com.fenvatia.cyzxsj.main.frag.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.amap.api.navi.AMapNaviView;
import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.main.frag.my.evaluation.EvaluationActivity;
import com.fenvatia.cyzxsj.main.frag.my.help.HelpActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.advice.AdviceActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePhoneActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePwdActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.cotactus.ContactUsActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.naviset.NaviSetActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/** J76, J77, J81, J83: the settings hub (with the voice and screen switches), navigation settings, contact us and the app update. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * Must match the authority used for the install URI, because assertInstallerOpenedOn rebuilds
     * the expected URI with it.
     */
    private static final String FILE_PROVIDER = "com.fenvatia.cyzxsj.fileProvider";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // Stored before any test opens a screen, so every screen starts logged in.
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The settings hub (the 我的 tab's 设置 row opens it, see the first test). */
    static Activity openHub() {
        return AppHost.launch(SetActivity.class);
    }

    /**
     * Clicks the row's text and takes the next started activity, waiting up to 4000 for it, then
     * idles 500 so the new screen's loading settles before callers read it.
     */
    static Activity open(Activity from, String row) {
        AppHost.clickText(from, row);
        Activity screen = AppHost.next(from, 4000);
        AppHost.idle(500);
        return screen;
    }

    /** The switch of the hub's row that shows the text. */
    public static SwitchCompat switchOf(Activity hub, String row) {
        // Finds the view that shows the row's text and searches its parent for a SwitchCompat, so
        // the switch must sit in the same parent as the label.
        return AppHost.find((View) MainHost.find(hub.getWindow().getDecorView(), row).getParent(), SwitchCompat.class);
    }

    @Test
    public void theHubFromTheMyTabOpensEachScreenAndItsSwitchesStoreTheVoiceAndScreenSettings() {
        Activity main = AppHost.launch(MainActivity.class);
        TabLayout tabs = AppHost.find(main.getWindow().getDecorView(), TabLayout.class);
        // Selects the tab by its text rather than by index. contentEquals is used because getText
        // returns a CharSequence.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppHost.idle(500);
        Activity hub = open(main, "设置");
        assertEquals(SetActivity.class, hub.getClass());
        // A LinkedHashMap opens the rows in the listed order. Each assertion names its row, so a
        // failure says which row led to the wrong screen.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("导航设置", NaviSetActivity.class);
        rows.put("修改手机号", ChangePhoneActivity.class);
        rows.put("修改密码", ChangePwdActivity.class);
        rows.put("意见反馈", AdviceActivity.class);
        rows.put("联系我们", ContactUsActivity.class);
        rows.put("我的评价", EvaluationActivity.class);
        rows.put("帮助中心", HelpActivity.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            assertEquals(row.getKey(), row.getValue(), open(hub, row.getKey()).getClass());
        }
        assertFalse(AppHost.describe(hub).contains("我的专线")); // on the 我的 tab

        String[] switches = {"语音播报", "导航语音", "屏幕常亮"};
        assertEquals("true true false", checked(hub, switches)); // the readers' defaults
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The main window starts without the keep-screen-on flag, so the later check proves the
        // switch set it.
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
        // Clicking each switch flips it, giving false, false, true.
        for (String row : switches) {
            switchOf(hub, row).performClick();
        }
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn); // told to the main screen
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // Each default passed here is the opposite of the expected value, so passing proves the
        // switch really wrote its key.
        assertEquals("false false true", prefs.getBoolean("VOICE_ENABLE", true) + " " + prefs.getBoolean("NAVI_VOICE_ENABLE", true)
                + " " + prefs.getBoolean("SCREEN_LIGHT", false));
        // A freshly launched hub must read the stored values back into its switches.
        assertEquals("false false true", checked(openHub(), switches));
        // Turning the screen switch off again must clear the flag on the main window.
        switchOf(hub, "屏幕常亮").performClick();
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
    }

    /**
     * Joins the checked states with single spaces in row order, for example "true true false".
     */
    private static String checked(Activity hub, String... rows) {
        StringBuilder states = new StringBuilder();
        for (String row : rows) {
            states.append(states.length() > 0 ? " " : "").append(switchOf(hub, row).isChecked());
        }
        return states.toString();
    }

    @Test
    public void navigationSettingsAreStoredShownAndUsedByTheNavigation() {
        Activity navi = open(openHub(), "导航设置");
        // Picks the second item in each dialog, which the reopened screen must show as 始终向北 and
        // 始终夜间.
        pick(navi, "导航视角", 1);
        pick(navi, "日夜模式", 1);
        // Takes the first SwitchCompat on the screen; after a relaunch it must read unchecked.
        AppHost.find(navi.getWindow().getDecorView(), SwitchCompat.class).performClick();

        Activity again = AppHost.launch(NaviSetActivity.class);
        String screen = AppHost.describe(again);
        assertTrue(screen, screen.contains("[始终向北]") && screen.contains("[始终夜间]"));
        assertFalse(AppHost.find(again.getWindow().getDecorView(), SwitchCompat.class).isChecked());

        // Hosts NaviFragment in a bare activity. commitNow builds its view synchronously, so the
        // AMapNaviView can be found right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NaviFragment()).commitNow();
        AMapNaviView naviView = AppHost.find(host.getWindow().getDecorView(), AMapNaviView.class);
        // Mode 1, night view and traffic off must all come from the settings stored above.
        assertEquals(1, naviView.getNaviMode());
        assertTrue(naviView.getViewOptions().isNaviNight());
        assertFalse(naviView.getMap().isTrafficEnabled());
    }

    private static void pick(Activity screen, String row, int item) {
        AppHost.clickText(screen, row);
        // Reads the ListView of the most recently shown dialog and clicks the item, passing the
        // same index as both position and id.
        ListView items = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(item), item, item);
        AppHost.idle(200);
    }

    @Test
    public void contactUsShowsTheCompanyPhoneAndDialsIt() {
        Activity contact = open(openHub(), "联系我们");
        assertTrue(AppHost.describe(contact).contains("[4008001234]"));
        AppHost.clickText(contact, "拨打客服电话");
        // The first click only triggers the permission request. Once it is granted, the second
        // click must start the call.
        assertTrue(AppHost.grantRequestedPermissions(contact));
        AppHost.clickText(contact, "拨打客服电话");
        // Takes the next started activity's intent from the queue, which must be the dial.
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        assertEquals(PackageManager.PERMISSION_GRANTED, contact.checkSelfPermission(Manifest.permission.CALL_PHONE));
    }

    @Test
    public void theOfferedVersionIsDownloadedOnceInstalledAndAFailedDownloadIsTold() {
        // Must run before any install so that getUriForFile can resolve the authority.
        shareDownloads();
        Activity hub = openHub();
        assertTrue(AppHost.describe(hub).contains("[V1.0]"));
        // The expected file name is the app name followed by the offered version; the hub itself
        // shows V1.0.
        File apk = new File(AppConfig.DOWNLOAD_PATH, hub.getString(R.string.app_name) + "1.1.apk");

        agreeToUpdate(hub);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("正在下载"));
        // A fresh download must leave the full 65536-byte file in place.
        assertEquals(65536, apk.length());
        assertInstallerOpenedOn(apk);

        // a complete download is installed again without fetching it
        ShadowToast.reset();
        // Stamps the file with a marker time. If the time is unchanged and no toast appears, the
        // file was reused rather than downloaded again.
        assertTrue(apk.setLastModified(1000));
        agreeToUpdate(hub);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1000, apk.lastModified());
        assertInstallerOpenedOn(apk);

        // Deletes the file so the next attempt must download. The server is stopped after the
        // offer dialog shows but before it is accepted, so the download fails.
        assertTrue(apk.delete());
        AppHost.clickText(hub, "检查更新");
        AppHost.idle(1000);
        server.stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(1500);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("下载apk失败："));
        // A failed download must leave no file behind.
        assertFalse(apk.exists());
    }

    /**
     * Clicks check for updates, waits for the offer, accepts it and then waits for the download.
     */
    private static void agreeToUpdate(Activity hub) {
        AppHost.clickText(hub, "检查更新");
        AppHost.idle(1000);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The hub's description is the failure message, showing what appeared instead of the
        // offer.
        assertTrue(AppHost.describe(hub), offer.isShowing());
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(1500);
    }

    private static void assertInstallerOpenedOn(File apk) {
        // Takes the next started activity from the queue, so each call consumes one intent.
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(AppHost.app(), FILE_PROVIDER, apk), install.getData());
    }

    /** The FileProvider the installer reads the package through, until the manifest declares it. */
    private static void shareDownloads() {
        // Returns early when the authority already resolves, so the provider is registered at most
        // once per run.
        PackageManager pm = AppHost.app().getPackageManager();
        if (pm.resolveContentProvider(FILE_PROVIDER, 0) != null) {
            return;
        }
        ProviderInfo provider = new ProviderInfo();
        provider.authority = FILE_PROVIDER;
        provider.name = FileProvider.class.getName();
        provider.packageName = AppHost.app().getPackageName();
        provider.applicationInfo = AppHost.app().getApplicationInfo();
        provider.grantUriPermissions = true;
        provider.metaData = new Bundle();
        // FileProvider reads this path configuration to decide which files it may share;
        // getUriForFile fails for a path not covered by it.
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        shadowOf(pm).addOrUpdateProvider(provider);
    }
}
