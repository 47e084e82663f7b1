package com.fenvatia.cyzxsj.thridparty.push;

import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.igexin.sdk.PushManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Ties this phone's push client id to the signed-in driver on the server, so that the server's
 * pushes (new order, order changed, order cancelled) reach this phone.
 */
public class PushHelper {

    private static final PushHelper INSTANCE = new PushHelper();

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the Getui client id to the server (bindPushId). The reply is only logged: a failed
     * binding leaves the driver without pushes but the app goes on.
     */
    public void setPushId() {
        String clientId = PushManager.getInstance().getClientid(DrApp.getInstance());
        ApiServices.OrderApi.getInstance().bindPushId(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Result<Object>, BaseView>() {
                    @Override
                    protected void onSuccess(Result<Object> result) {
                        LogUtil.i("push id bound: " + clientId);
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        LogUtil.e("bindPushId failed: " + code + " " + msg);
                    }
                });
    }
}
