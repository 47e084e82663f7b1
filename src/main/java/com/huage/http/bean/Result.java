/*
 * Gson fills the fields from the JSON keys code, msg and data; the three-argument constructor
 * builds a result by hand. Absent keys leave code 0 and msg and data null.
 */
package com.huage.http.bean;

/**
 * The server's envelope: {@code {"code": int, "msg": string, "data": T}}; 200 is success.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public Result() {
    }

    public Result(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
