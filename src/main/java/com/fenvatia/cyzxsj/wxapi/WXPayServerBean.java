/*
 * Gson maps the server's lower-case WeChat prepay keys onto camel-case fields through
 * @SerializedName. The getters only read them back, and WeChatPayHelper copies each into the
 * PayReq field of the same name.
 */
package com.fenvatia.cyzxsj.wxapi;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * The server's WeChat prepay order: the fields of the SDK's PayReq.
 */
public class WXPayServerBean extends BaseBean {

    @SerializedName("appid")
    private String appId;

    @SerializedName("partnerid")
    private String partnerId;

    @SerializedName("prepayid")
    private String prepayId;

    /**
     * The JSON key is the Java keyword package, so the field takes PayReq's name packageValue.
     */
    @SerializedName("package")
    private String packageValue;

    @SerializedName("noncestr")
    private String nonceStr;

    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
