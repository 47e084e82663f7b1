package com.huage.http.lib.net.client.callback;

import com.huage.http.lib.net.client.HttpRequest;

/**
 * The answer to a request; called on the main thread.
 */
public interface ResultCallback<T> {

    /**
     * @param responseCode the HTTP status, or -1 when no usable answer arrived
     */
    void onError(HttpRequest request, int responseCode, String msg);

    void onSuccess(HttpRequest request, T result);
}
