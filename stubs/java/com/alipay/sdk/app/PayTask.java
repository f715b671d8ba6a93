// Plain stand-in for the Alipay payment SDK (an outside service): no payment is made. payV2 answers unpaid
// (resultStatus "6001", memo "用户取消"); only a test's call to answerPaidForTest(true) makes the next answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPaid;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the next payV2 answer (just that one) is a successful payment. */
    public static synchronized void answerPaidForTest(boolean paid) {
        nextPaid = paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
