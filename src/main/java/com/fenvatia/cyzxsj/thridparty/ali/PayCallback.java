/*
 * Receives a payment outcome: success, or failure with the SDK status code and a display message.
 */
package com.fenvatia.cyzxsj.thridparty.ali;

/**
 * 功 能：支付结果回调
 */

public interface PayCallback {
    void paySuccess();
    void payFailure(String resultStatus, String errorMsg);
}
