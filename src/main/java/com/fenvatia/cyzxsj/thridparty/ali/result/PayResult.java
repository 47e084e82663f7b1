package com.fenvatia.cyzxsj.thridparty.ali.result;

import java.util.Map;

/**
 * The Alipay SDK's answer to a payment: "resultStatus" ("9000" = paid) and "result" (the signed
 * result string). The SDK's "memo" is not used.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
