// Stand-in for the Alipay SDK (billing): payV2 takes no payment and answers unpaid, resultStatus "6001"
// (the user cancelled). Only a test's own call to setResultStatusForTest sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus later payV2 calls answer with.
     */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /**
     * Returns at once; the real payV2 blocks while Alipay's payment screen runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        return result;
    }
}
