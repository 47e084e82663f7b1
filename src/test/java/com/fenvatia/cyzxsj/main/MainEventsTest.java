package com.fenvatia.cyzxsj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.main.mode.ZXModeActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.messenger.Messenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J15–J18, J101: the unfinished order, ZX mode, the main screen's messages and the state DrApp shares. */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {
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

    private static int orderId(Intent intent) {
        Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
        bundle.setClassLoader(TakeOrderBean.class.getClassLoader());
        return bundle.<TakeOrderBean>getParcelable(TakeOrderBean.class.getName()).getId();
    }

    @Test
    public void anOrderInServiceIsSharedAndItsDialogOpensTheOrderScreen() {
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        ApiServices.OrderApi api = ApiServices.OrderApi.getInstance();
        api.updateOrderStatus(101, 21, 10, "", "", 31.2, 121.4).toBlocking().single();
        api.updateOrderStatus(101, 21, 9, "", "", 31.2, 121.4).toBlocking().single();
        assertEquals(200, api.updateOrderStatus_orderStart(101, 2, "").toBlocking().single().getCode());
        MainActivity main = MainHost.start("13800000001", "abc12345");
        assertTrue(MainHost.dialog(), MainHost.dialog().contains("有进行中的订单"));
        assertEquals(101, DrApp.getCurrentOrderId());
        assertEquals(2, DrApp.getCurrentOrderBigType());
        assertTrue(DrApp.isNeedCalDistanceInService());

        MainHost.clickInDialog("现在出发");
        Intent order = MainHost.started(main, 2000);
        assertEquals(CommonOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, orderId(order));
        assertFalse(DrApp.isNeedCalDistanceInService());
    }

    @Test
    public void aZxTripOpensTheZxOrderScreenAndZxModeOpensFromTheMainScreen() {
        MainActivity main = MainHost.start("13800000003", "zx123456");
        MainHost.clickInDialog("现在出发");
        Intent order = MainHost.started(main, 2000);
        assertEquals(ZXOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(301, orderId(order));

        MainHost.click(main.getWindow().getDecorView(), "专线模式");
        assertEquals(ZXModeActivity.class.getName(), MainHost.startedName(main));
    }

    @Test
    public void keepScreenOnAndCloseMessagesAct() {
        AppHost.storeLoggedInDriver("13800000002", "driver888");
        PreferenceUtils.getInstance().put("SCREEN_LIGHT", true);
        MainActivity main = MainHost.start("13800000002", "driver888");
        int flags = main.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Messenger.getDefault().send(false, 1214);
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Messenger.getDefault().send(true, 1214);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Messenger.getDefault().sendNoMsg(1212);
        assertTrue(main.isFinishing());
    }
}
