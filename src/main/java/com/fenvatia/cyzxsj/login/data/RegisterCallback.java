/*
 * Receives the outcome of a registration check as code and message.
 */
package com.fenvatia.cyzxsj.login.data;

public interface RegisterCallback {
    void isRsgister(int code, String msg);
}
