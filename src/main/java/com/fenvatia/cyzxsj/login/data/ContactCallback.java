package com.fenvatia.cyzxsj.login.data;

public interface ContactCallback {
    /**
     * phone is non-empty only when hasContact is true. It is null when there is no phone, and "" on
     * request error.
     */
    void isContactUs(boolean hasContact, String phone);
}
