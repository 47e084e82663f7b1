package com.fenvatia.cyzxsj.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.fenvatia.cyzxsj.order.bean.DaoMaster;
import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;
import com.huage.utils.ResUtils;

/**
 * The application: creates what the app shares (resources, paths, crash file, JPush
 * registration, the greenDAO session) and holds the driver's state while the process lives:
 * online or not, the current order and whether its trip distance is being recorded.
 */
public class DrApp extends Application {
    private static DrApp instance;

    private OrderDaoSession daoSession;
    private boolean online;
    private int currentOrderId;
    // service type (大类型) of the current order
    private int currentOrderBigType;
    // true while the current order is in service: the location listener records its points
    private boolean needCalDistanceInService;

    public static DrApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtils.init(this);
        AppConfig.init(this);
        AppCrashManager.getInstance().install(this);
        JPushInterface.init(this);
        daoSession = DaoMaster.newDevSession(this, "driver-db");
    }

    public OrderDaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean isOnline() {
        return instance.online;
    }

    public static void setIsOnline(boolean online) {
        instance.online = online;
    }

    public static void setCurrentOrderId(int orderId, int serviceType) {
        instance.currentOrderId = orderId;
        instance.currentOrderBigType = serviceType;
    }

    public static int getCurrentOrderId() {
        return instance.currentOrderId;
    }

    public static int getCurrentOrderBigType() {
        return instance.currentOrderBigType;
    }

    public static boolean isNeedCalDistanceInService() {
        return instance.needCalDistanceInService;
    }

    public static void setNeedCalDistanceInService(boolean needCalDistanceInService) {
        instance.needCalDistanceInService = needCalDistanceInService;
    }
}
