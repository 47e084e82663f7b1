/*
 * Robolectric tests of what the welcome screen does at start with a crash.log left in the app's
 * files directory. With a server running, the file is uploaded, the StubServer records its text
 * and name, and the file is deleted. When no server can be reached, the file stays. When the
 * permission request is answered with a denial, the screen shows a toast, stays open, starts no
 * named activity and leaves the crash file in place. Each test starts its own server only if it
 * needs one.
 */
package com.fenvatia.cyzxsj.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** J01: the crash file of an earlier run is uploaded before the login check; a refused permission stops the start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeCrashLogTest {
    /**
     * The non-ASCII text makes sure the upload keeps the UTF-8 content intact, since the recorded
     * text is compared with this constant character for character.
     */
    private static final String CRASH = "java.lang.IllegalStateException: 上次运行的崩溃\n\tat a.b.C.d(C.java:1)\n";
    private StubServer server;

    @After
    public void tearDown() {
        // This is null when the test never started a server, as in aFailedUploadKeepsTheCrashFile.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes CRASH to crash.log in the app's files directory, replacing any earlier content, so
     * each test starts from a known file.
     */
    private static File crashFile() throws IOException {
        File file = new File(AppHost.app().getFilesDir(), "crash.log");
        Files.write(file.toPath(), CRASH.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void crashFileIsUploadedThenDeletedAndARefusedSessionOpensLogin() throws IOException {
        server = AppHost.startServer();
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        // Storing the driver needs a running server. Stopping and restarting it leaves a stored
        // session the new server refuses, so the login check falls back to the login screen.
        server.stop();
        server = AppHost.startServer(); // a restarted server knows no session
        File crash = crashFile();

        assertEquals(LoginActivity.class, AppHost.next(AppHost.launch(WelcomeActivity.class), 8000).getClass());
        // The upload may still be running when the next activity appears. Idling lets it finish
        // before the server state and the file are checked.
        AppHost.idle(300);
        assertEquals(1, server.state().crashLogs().size());
        assertEquals(CRASH, server.state().crashLogs().get(0).text);
        assertEquals("crash.log", server.state().crashLogs().get(0).fileName);
        // The file is deleted only after a successful upload, as aFailedUploadKeepsTheCrashFile
        // shows by contrast.
        assertFalse(crash.exists());
    }

    @Test
    public void aFailedUploadKeepsTheCrashFile() throws IOException {
        // server stays null here, so the upload fails, the login check still leads to login, and
        // tearDown skips stopping.
        File crash = crashFile(); // no server is listening

        assertEquals(LoginActivity.class, AppHost.next(AppHost.launch(WelcomeActivity.class), 8000).getClass());
        AppHost.idle(300);
        assertTrue(crash.exists());
    }

    @Test
    public void aRefusedPermissionShowsTheTipAndStays() throws IOException {
        server = AppHost.startServer();
        File crash = crashFile();
        WelcomeActivity welcome = AppHost.launch(WelcomeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // Only the first permission is marked denied. The rest keep 0, which is
        // PERMISSION_GRANTED, so one refusal is enough to stop the start.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppHost.idle(1000);

        assertEquals("已拒绝权限，请在权限管理中打开需要的权限", ShadowToast.getTextOfLatestToast());
        // Drains every intent started during the test. Any intent naming a component would mean an
        // activity was opened despite the refusal.
        for (Intent started; (started = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the permission dialog
        }
        assertFalse(welcome.isFinishing());
        // The file is neither uploaded nor deleted, so the crash upload comes after the permission
        // step.
        assertTrue(crash.exists());
        assertTrue(server.state().crashLogs().isEmpty());
    }
}
