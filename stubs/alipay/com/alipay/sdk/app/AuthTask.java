// Stand-in of the Alipay SDK (authorisation needs the vendor's app and server): answers not authorised (6001, cancelled) unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the answer of the next authV2 call (used once). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            return result != null ? new HashMap<>(result) : PayTask.unpaid();
        }
    }
}
