// Stand-in for the Alipay SDK's PayTask (not served here): a billing stand-in. payV2 takes the
// signed order string from the app's server and answers with the map the app reads
// ("resultStatus", "memo", "result"). No payment is ever made here, so the answer is "not paid"
// (resultStatus 6001, memo 支付未完成); an empty order string answers 4000 (订单信息为空).
// showLoading is accepted and ignored (no payment UI here).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean empty = orderInfo == null || orderInfo.trim().isEmpty();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", empty ? "4000" : "6001");
        result.put("memo", empty ? "订单信息为空" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
