package com.fenvatia.cyzxsj.weight.paydialog;

/**
 * "微信支付" was chosen in the pay popup.
 */
public interface WXPayListener {
    void onClick();
}
