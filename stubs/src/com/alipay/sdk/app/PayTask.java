package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment SDK (com.alipay.sdk:alipaysdk-android), a billing service that
 * can't be had here: no payment is made, so every order answers unpaid, as when the payer leaves
 * Alipay without paying (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The answer map the SDK gives: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "支付未完成");
        return answer;
    }
}
