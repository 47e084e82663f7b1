/*
 * Receives WeChat SDK results by handing each incoming intent to an IWXAPI built with the app's
 * WeChat id; a response is rebroadcast with its error code and the activity closes.
 */
package com.fenvatia.cyzxsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvatia.cyzxsj.R;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, ResUtils.getString(WXPayEntryActivity.this, R.string.app_id_wx));
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent consistent when the activity is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	//微信发送请求到第三方应用时，会回调到该方法进行处理
	@Override
	public void onReq(BaseReq req) {
		LogUtil.i("WXPayEntryActivity onReq: " + req);
	}

	//接收微信的返回结果，errCode为返回错误码，0表示成功
	@Override
	public void onResp(BaseResp resp) {
		LogUtil.i("WXPayEntryActivity onResp: " + resp + "//" + resp.errCode);
		int errCode = resp.errCode;
		//广播支付结果
		Intent intent = new Intent(WeChatPayHelper.class.getName());
		intent.putExtra("KEY_WX_PAY_RESULT_CODE", errCode);
		sendBroadcast(intent);
		finish();
	}
}
