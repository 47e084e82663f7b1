package com.huage.http.callback;

import com.huage.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback split into success (HTTP 2xx) and {@link #onError} (other status or no response).
 */
public abstract class HttpCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(-1, t.toString());
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /** code: the HTTP status, or -1 when no response came. Logs by default. */
    protected void onError(int code, String msg) {
        LogUtil.e("http error " + code + ": " + msg);
    }
}
