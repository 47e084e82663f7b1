package com.fenvatia.cyzxsj.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.fenvatia.cyzxsj.R;
import com.huage.utils.ResUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the server's prepay order to WeChat. WeChat answers through {@link WXPayEntryActivity},
 * which broadcasts the result under this class's name (extra "KEY_WX_PAY_RESULT_CODE"). When
 * WeChat is not installed or refuses the request, the same broadcast carries
 * {@link BaseResp.ErrCode#ERR_COMM}, so the paying screen reports the failure.
 */
public class WeChatPayHelper {
    private final Activity activity;
    private final IWXAPI wxApi;

    public WeChatPayHelper(Activity activity) {
        this.activity = activity;
        String appId = ResUtils.getString(activity, R.string.app_id_wx);
        wxApi = WXAPIFactory.createWXAPI(activity, appId);
        wxApi.registerApp(appId);
    }

    public void pay(WXPayServerBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        if (!wxApi.isWXAppInstalled() || !wxApi.sendReq(req)) {
            Intent intent = new Intent(WeChatPayHelper.class.getName());
            intent.putExtra("KEY_WX_PAY_RESULT_CODE", BaseResp.ErrCode.ERR_COMM);
            activity.sendBroadcast(intent);
        }
    }
}
