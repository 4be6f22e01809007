/*
 * Splits a raw result map into five string fields once, in the constructor: three are copied
 * straight from the map, and two are parsed out of result through getValue. The getters only
 * return these stored values, and nothing changes after construction.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay auth result: resultStatus, result and memo from the SDK's map, plus result_code and
 * auth_code read from the "&"-separated result string. With removeBrackets the quotes around
 * those values are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null, and an empty result stops after the three copies. A
     * repeated result_code or auth_code segment overwrites the earlier one.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            }
        }
    }

    /**
     * Example: for the segment auth_code="abc" with removeBrackets true, cutting the header leaves
     * "abc", and the quotes are stripped to give abc. A value made of a single quote character is
     * kept as it is, because its length is 1.
     */
    private static String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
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

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
