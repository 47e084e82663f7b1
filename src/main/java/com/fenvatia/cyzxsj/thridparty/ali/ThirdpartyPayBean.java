/*
 * Carries one payment order as a Gson bean, holding an int payType, an Alipay content string and a
 * WeChat payment object. Gson maps these to the JSON keys payType, aliPayContent and
 * weChatPayContent. The class only stores and returns these values; nothing here chooses between
 * the two payment contents by payType.
 */
package com.fenvatia.cyzxsj.thridparty.ali;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;
import com.fenvatia.cyzxsj.wxapi.WXPayServerBean;

/**
 * 功 能：用来区分支付宝、微信支付
 */

public class ThirdpartyPayBean extends BaseBean {

    /**
     * Leaves payType at 0 and both contents null until set or filled by deserialization.
     */
    public ThirdpartyPayBean() {
    }

    @SerializedName("payType")
    private int payType;

    @SerializedName("aliPayContent")
    private String aliPayContent;

    /**
     * Sets all three fields at once; either content may be passed as null.
     */
    public ThirdpartyPayBean(int payType, String aliPayContent, WXPayServerBean weChatPayContent) {
        this.payType = payType;
        this.aliPayContent = aliPayContent;
        this.weChatPayContent = weChatPayContent;
    }

    
    @SerializedName("weChatPayContent")
    private WXPayServerBean weChatPayContent;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAliPayContent() {
        return aliPayContent;
    }

    public void setAliPayContent(String aliPayContent) {
        this.aliPayContent = aliPayContent;
    }

    public WXPayServerBean getWeChatPayContent() {
        return weChatPayContent;
    }

    public void setWeChatPayContent(WXPayServerBean weChatPayContent) {
        this.weChatPayContent = weChatPayContent;
    }

    @Override
    public String toString() {
        // weChatPayContent is printed through its own toString, wrapped in quotes like the string
        // field.
        return "ThirdpartyPayBean{" +
                "payType=" + payType +
                ", aliPayContent='" + aliPayContent + '\'' +
                ", weChatPayContent='" + weChatPayContent + '\'' +
                '}';
    }
}
