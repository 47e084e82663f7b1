/*
 * Logs a stored driver into MainActivity, then restarts the stub so the driver's token is no
 * longer known, and taps the go-online control. The resulting 4001 answer must open LoginActivity
 * with CLEAR_TASK and NEW_TASK both set, and finish the main screen. The server is started inside
 * the test and stopped in tearDown.
 */
package com.fenvatia.cyzxsj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J08: a call answered "not logged in" (4001) brings back the login screen as the root of a new task. */
@RunWith(RobolectricTestRunner.class)
public class SessionLostTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefusedSessionBringsBackTheLoginScreenWithTheTaskCleared() throws Exception {
        // Started here instead of in a @Before; tearDown stops whichever instance is current,
        // which is the restarted one.
        server = AppHost.startServer();
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        Activity main = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.idle(500);
        server.stop();
        server = AppHost.startServer(); // the server restarted: the session is gone

        main.findViewById(R.id.go_online).performClick();
        Activity login = AppHost.next(main, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        int flags = login.getIntent().getFlags();
        // Only these two flags are masked out and compared; any other flags are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                flags & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(main.isFinishing());
    }
}
