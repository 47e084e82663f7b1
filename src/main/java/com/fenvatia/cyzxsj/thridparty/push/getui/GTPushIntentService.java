package com.fenvatia.cyzxsj.thridparty.push.getui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.cyzxsj.common.event.MessageEvent;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.take.TakeOrderActivity;
import com.fenvatia.cyzxsj.thridparty.push.PushHelper;
import com.huage.http.HttpManager;
import com.google.gson.annotations.SerializedName;
import com.huage.utils.LogUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * Receives the app server's pushes (Getui transparent messages). The payload is UTF-8 JSON
 * {@code {"msgType": int, "order": {TakeOrderBean}}}:
 * <ul>
 * <li>11 a new order was assigned, 8 the current order changed: posted as {@link MessageEvent}
 * (the main screen reloads the unfinished order; 11 also announces and opens it); an 11 whose
 * order is still on offer (status 1) opens the offer screen instead;</li>
 * <li>6 the passenger cancelled: broadcast {@link #ACTION_PUSH_ORDER_CANCEL} with the order
 * ({@code id}, {@code serviceType}; for ZX the passenger's order id) in extra "bundle" under
 * {@code TakeOrderBean.class.getName()}, which the running order screens handle.</li>
 * </ul>
 * Other types are logged and dropped.
 */
public class GTPushIntentService extends GTIntentService {

    public static final String ACTION_PUSH_ORDER_CANCEL = "PushManagerConstants_PUSH_ORDER_CANCEL";
    public static final int MSG_ORDER_CANCEL = 6;
    public static final int MSG_ORDER_CHANGED = 8;
    public static final int MSG_NEW_ORDER = 11;

    /** The payload. */
    static class PushMessage {
        @SerializedName("msgType")
        int msgType;
        @SerializedName("order")
        TakeOrderBean order;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String json = new String(msg.getPayload(), StandardCharsets.UTF_8);
        LogUtil.i(json);
        PushMessage message = HttpManager.getInstance().getGson().fromJson(json, PushMessage.class);
        switch (message.msgType) {
            case MSG_NEW_ORDER:
                if (message.order != null && message.order.getStatus() == 1) {
                    TakeOrderActivity.start(context, message.order);
                    break;
                }
                // an assigned order: posted as below
            case MSG_ORDER_CHANGED:
                EventBus.getDefault().post(new MessageEvent(message.msgType));
                break;
            case MSG_ORDER_CANCEL:
                Bundle bundle = new Bundle();
                bundle.putParcelable(TakeOrderBean.class.getName(), message.order);
                context.sendBroadcast(new Intent(ACTION_PUSH_ORDER_CANCEL).putExtra("bundle", bundle));
                break;
            default:
                LogUtil.i("push type not handled: " + message.msgType);
                break;
        }
    }

    /** A (new) client id: bound to the driver again. */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.i("clientid: " + clientid);
        PushHelper.getInstance().setPushId();
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.i("push online: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.i("push command result: " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtil.i("notification: " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtil.i("notification clicked: " + msg.getTitle());
    }
}
