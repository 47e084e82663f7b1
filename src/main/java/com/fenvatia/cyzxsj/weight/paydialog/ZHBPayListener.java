package com.fenvatia.cyzxsj.weight.paydialog;

/**
 * "支付宝支付" was chosen in the pay popup.
 */
public interface ZHBPayListener {
    void onClick();
}
