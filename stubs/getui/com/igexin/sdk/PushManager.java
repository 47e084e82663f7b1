// Stand-in of the Getui push SDK (needs the vendor's push server): keeps the push switch and a client id per install; deliver() plays the server and hands a payload to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String KEY_CLIENT_ID = "clientid", KEY_PUSH_ON = "push_on";

    private volatile Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The service that receives the messages (declared in the manifest). */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        serviceClass = userIntentService;
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, false).apply();
    }

    /** Made once per install. */
    public String getClientid(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * The push server's side: while push is on and a service is registered, starts that service
     * on the main thread and passes it the payload as a transparent message. Returns whether the
     * message was sent.
     */
    public static boolean deliver(Context context, byte[] payload) {
        Context app = context.getApplicationContext();
        Class<? extends GTIntentService> target = INSTANCE.serviceClass;
        if (target == null || !prefs(app).getBoolean(KEY_PUSH_ON, true)) {
            return false;
        }
        GTTransmitMessage message = new GTTransmitMessage(INSTANCE.getClientid(app), app.getPackageName(),
                UUID.randomUUID().toString(), UUID.randomUUID().toString(), payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                target.getDeclaredConstructor().newInstance().handle(app, message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
    }
}
