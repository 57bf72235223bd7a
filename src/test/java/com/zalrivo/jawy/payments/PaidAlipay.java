package com.zalrivo.jawy.payments;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Set by a test alone (@Config(shadows = PaidAlipay.class, ...)): Alipay answers paid (9000), so
 * that the result screen's checks are reached. Without it the billing stand-in answers unpaid.
 */
@Implements(PayTask.class)
public class PaidAlipay {
    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        return answer;
    }
}
