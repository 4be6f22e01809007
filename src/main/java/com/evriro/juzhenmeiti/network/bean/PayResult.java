/*
 * Copies the three keys out of the SDK's result map once, in the constructor, and the object is
 * read-only afterwards.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.Map;

/**
 * Alipay pay result as the SDK hands it back: a map with resultStatus, result and memo.
 * resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, as does any missing key, so compare with
        // "9000".equals(status) rather than status.equals.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
