/*
 * Runs the app end to end under Robolectric against the loopback stub server, starting from
 * WelcomeActivity and following each screen that opens into the next one. For each screen it
 * waits, snapshots and describes it, then asks AppHost for the next activity. The walk stops when
 * no new screen opens within WAIT_MILLIS or after MAX_SCREENS steps. The server is stopped in
 * finally, so it is released even when a step throws.
 */
package com.fenvatia.cyzxsj;

import android.app.Activity;

import com.fenvatia.cyzxsj.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The app's start (build/start.sh): the server replacement on loopback, then the launcher under Robolectric;
 * prints each screen it reaches and saves it as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 10;
    private static final long WAIT_MILLIS = 8000;

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            Activity screen = AppHost.launch(WelcomeActivity.class);
            // next returns null when nothing new opens in time, which ends the loop before the cap
            // of 10.
            for (int n = 1; screen != null && n <= MAX_SCREENS; n++) {
                AppHost.idle(600);
                // The step number leads the name so the files sort in visit order, for example
                // target/screens/1-WelcomeActivity.png.
                File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
                AppHost.savePng(screen, png);
                System.out.println("SCREEN " + n + ": " + AppHost.describe(screen));
                System.out.println("  saved " + png.getPath());
                screen = AppHost.next(screen, WAIT_MILLIS);
            }
        } finally {
            server.stop();
        }
    }
}
