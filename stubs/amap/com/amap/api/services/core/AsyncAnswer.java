// Stand-in of the AMap SDK (renderer/device/server not available here; this helper is not in the SDK): runs a search and hands its result and code to a listener on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class AsyncAnswer {
    public interface Search<T> {
        T run() throws AMapException;
    }

    public interface Reply<T> {
        void answer(T result, int code);
    }

    private AsyncAnswer() {
    }

    /** Code 1000 with the result, or the exception's code with a null result. */
    public static <T> void post(Search<T> search, Reply<T> reply) {
        T result = null;
        int code;
        try {
            result = search.run();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        T answer = result;
        int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> reply.answer(answer, rCode));
    }
}
