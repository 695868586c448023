/*
 * Parses an authorization result map once, in the constructor, into three strings. There are no
 * setters, so a result never changes after it is built.
 */
package com.renvania.logic.pay.vo;

import java.util.Map;

/**
 * 授权结果: resultStatus from the map, result_code and auth_code from its "result" text
 * ("key=value&key=value"). With removeBrackets the quotes or braces around each value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null. A map without a result entry still sets
        // resultStatus but leaves both codes null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits on the first '=', so a value may itself contain '='; a pair with no '=' is
            // skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // Example: result_code="200" gives the value "200" with length 5, and substring(1, 4)
            // yields 200. A one-character value is kept as it is.
            if (removeBrackets && value.length() >= 2
                    && (value.startsWith("\"") || value.startsWith("{"))) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a key that appears twice keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
