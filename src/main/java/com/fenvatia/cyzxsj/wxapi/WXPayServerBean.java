package com.fenvatia.cyzxsj.wxapi;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * The server's WeChat prepay order: the fields of the SDK's PayReq.
 */
public class WXPayServerBean extends BaseBean {

    @JsonField("appid")
    private String appId;

    @JsonField("partnerid")
    private String partnerId;

    @JsonField("prepayid")
    private String prepayId;

    @JsonField("package")
    private String packageValue;

    @JsonField("noncestr")
    private String nonceStr;

    @JsonField("timestamp")
    private String timeStamp;

    @JsonField("sign")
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
