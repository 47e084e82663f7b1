/*
 * The repeating alarm re-delivers onStartCommand through a PendingIntent for this same service.
 * Each delivery goes through AmapLocationHelper, and the listener ends the service after any
 * answer, success or failure. onDestroy then stops and destroys the client, so the next alarmed
 * start gets a new service instance with a fresh client.
 */
package com.fenvatia.cyzxsj.thridparty.amaplocation.location;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapLocationHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.huage.utils.LogUtil;

/**
 * Keeps LocationCache fresh in the background: {@link #locationAlarm} starts this service now
 * and then by a repeating alarm every minute; each start takes one fix, a successful one is
 * cached, and the service stops. {@link #stopLocationAlarmAndService} cancels the alarm and stops
 * the service.
 */
public class LocationService extends Service {
    /**
     * This value is added to elapsedRealtime for the first trigger, so the first alarmed start
     * comes one minute after the direct start.
     */
    private static final long ALARM_INTERVAL_MILLIS = 60 * 1000;

    private final AmapLocationHelper locationHelper = new AmapLocationHelper();
    private AMapLocationClient client;

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LocationCache.getmIntance().setmLocation(location);
            } else {
                LogUtil.i("alarm location failed " + location.getErrorCode() + ": " + location.getErrorInfo());
            }
            stopSelf();
        }
    };

    /**
     * It uses the activity only as context and reads no instance state. ELAPSED_REALTIME_WAKEUP
     * counts time since boot, including sleep, and wakes the device.
     */
    public void locationAlarm(Activity activity) {
        activity.startService(new Intent(activity, LocationService.class));
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_INTERVAL_MILLIS,
                ALARM_INTERVAL_MILLIS, alarmIntent(activity));
    }

    public void stopLocationAlarmAndService(Activity activity) {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(activity));
        activity.stopService(new Intent(activity, LocationService.class));
    }

    /**
     * The same intent, request code 0 and flags are built in both methods, so cancel matches the
     * alarm set in locationAlarm.
     */
    private static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, LocationService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that arrives while a fix is still pending passes the existing client back in, so
        // it is reconfigured and restarted rather than duplicated.
        client = locationHelper.startSingleLocation(client, listener);
        // START_NOT_STICKY means the system does not recreate a killed service; the next alarm
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.stopSingleLocation(client);
    }
}
