// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Payment is an outside billing service
// that is not rebuilt: every payment answers unpaid (resultStatus "6001", cancelled) and never
// "9000". Only a test's own call to setResultStatusForTest may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the resultStatus the next payments answer; null restores the unpaid answer.
     */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus != null ? testResultStatus : UNPAID;
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "payment not made" : "");
        return result;
    }
}
