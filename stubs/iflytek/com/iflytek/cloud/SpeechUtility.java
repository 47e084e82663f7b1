// Stand-in of the iFlytek speech SDK (needs the vendor's cloud): records the app id and other "key=value,..." settings.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final Map<String, String> params = new HashMap<>();

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        parse(params, utility.params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /** Puts each pair of "k1=v1,k2=v2" into the map. */
    static void parse(String text, Map<String, String> into) {
        for (String pair : text.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }
}
