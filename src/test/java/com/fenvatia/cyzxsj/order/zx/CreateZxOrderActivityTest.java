/*
 * Tests the route list and QR code screen for a ZX driver. It uses the stub server directly, with
 * no OrderHost hooks, so Rx runs on the real schedulers. The test goes online and opens order
 * creation from the main screen. It then checks the refusal when no route is chosen, and finally
 * reads the QR code of a chosen route back out of the dialog.
 */
package com.fenvatia.cyzxsj.order.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.main.MainHost;
import com.fenvatia.cyzxsj.order.zx.createorder.CreateZxOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J59: an online ZX driver with no trip under way lists the routes and shows the QR code of the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class CreateZxOrderActivityTest {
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

    @Test
    public void theChosenRouteShowsItsQrCode() throws Exception {
        // Cancelling all three lines leaves trip 301 with nothing under way, so the screen to
        // create an order can be used.
        for (int line : new int[]{311, 312, 313}) {
            server.state().orders().cancelByPassenger(line); // trip 301 is off: no order under way
        }
        MainActivity main = MainHost.start("13800000003", "zx123456");
        MainHost.click(main.getWindow().getDecorView(), "出车");
        MainHost.click(main.getWindow().getDecorView(), "创建订单");
        Activity create = MainHost.next(main);
        assertEquals(CreateZxOrderActivity.class, create.getClass());
        // Gives the route list time to load before the screen is read.
        AppHost.idle(500);
        String shown = AppHost.describe(create);
        assertTrue(shown, shown.contains("[起] [郑州市金水区] [终] [开封市龙亭区] [起] [郑州市二七区] [终] [许昌市魏都区]"));

        MainHost.click(create.getWindow().getDecorView(), "生成乘车二维码");
        // Asking for a code before any route is picked only shows a toast.
        assertEquals("请选择一条线路", ShadowToast.getTextOfLatestToast());
        MainHost.click(create.getWindow().getDecorView(), "许昌市魏都区");
        MainHost.click(create.getWindow().getDecorView(), "生成乘车二维码");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("请乘客扫码上车"));
        assertEquals("https://order.example/QRCodeOrder?driverId=3&lineId=2", ZXOrderActivityTest.qrCode());
    }
}
