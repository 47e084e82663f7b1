// Replacement of the FlycoDialog library (not served): the button listener this app uses.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
