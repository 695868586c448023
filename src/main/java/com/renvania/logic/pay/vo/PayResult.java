/*
 * Copies resultStatus and result out of the raw map into fields that have getters only.
 */
package com.renvania.logic.pay.vo;

import java.util.Map;

/**
 * 支付结果: the map PayTask.payV2 returns, read by key. A null map leaves every field null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key missing from the map leaves only that field null.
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
