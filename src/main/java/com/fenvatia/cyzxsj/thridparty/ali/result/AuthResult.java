package com.fenvatia.cyzxsj.thridparty.ali.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's answer to an authorisation: the keys of {@link PayResult}, and inside
 * "result" the pairs {@code k="v"&k2="v2"} of which "result_code" ("200" = granted) and
 * "auth_code" are read.
 */
public class AuthResult extends PayResult {
    private final String resultCode;
    private final String authCode;

    /**
     * @param removeBrackets whether the quotes around each value are taken off
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        resultCode = value("result_code", removeBrackets);
        authCode = value("auth_code", removeBrackets);
    }

    /** The value of key in the result string, null when absent. */
    private String value(String key, boolean removeBrackets) {
        if (TextUtils.isEmpty(getResult())) {
            return null;
        }
        for (String pair : getResult().split("&")) {
            if (pair.startsWith(key + "=")) {
                String value = pair.substring(key.length() + 1);
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
