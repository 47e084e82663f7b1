/*
 * Receives the outcome of a login check as a code and message.
 */
package com.fenvatia.cyzxsj.login.data;

public interface LoginCallback {
    void isLogin(int code, String msg);
}
