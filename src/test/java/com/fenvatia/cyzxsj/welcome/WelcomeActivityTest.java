/*
 * Robolectric tests that launch the welcome activity and check which activity it starts next. Each
 * test gets a fresh StubServer in setUp, which tearDown stops. With no stored driver the next
 * screen is login. With a session the running server accepts, the next screen is main.
 */
package com.fenvatia.cyzxsj.welcome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J01: from the start, with the permissions granted, the welcome screen leads on by the login check. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withNoStoredUserTheLoginScreenOpens() {
        Activity next = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        assertEquals(LoginActivity.class, next.getClass());
    }

    @Test
    public void aStoredSessionTheServerAcceptsOpensTheMainScreen() {
        // The driver is stored while this test's server is running, so that server still knows the
        // session the welcome check presents. In WelcomeCrashLogTest a server restart makes the
        // same session unknown.
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        Activity next = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        assertEquals(MainActivity.class, next.getClass());
    }
}
