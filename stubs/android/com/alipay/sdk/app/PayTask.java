// Stand-in for the Alipay SDK's PayTask (not served here): a billing stand-in. payV2 takes the
// signed order string from the app's server and answers with the map the app reads
// ("resultStatus", "memo", "result"). No payment is ever made here, so the answer is "not paid"
// (resultStatus 6001, memo 支付未完成) unless a test has set nextResultStatus for the next call
// (e.g. "9000" for paid); the value is used once, then cleared. Answering paid, it first posts the
// order string's out_trade_no to its notify_url, as the provider notifies the merchant's server.
// An empty order string answers 4000 (订单信息为空). showLoading is accepted and ignored (no payment UI here).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Result status for the next payV2 call only; null means not paid. Set by tests. */
    public static volatile String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        String memo;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = null;
        }
        if (orderInfo == null || orderInfo.trim().isEmpty()) {
            status = "4000";
            memo = "订单信息为空";
        } else if (status == null) {
            status = "6001";
            memo = "支付未完成";
        } else {
            memo = "9000".equals(status) ? "" : "支付未完成";
            if ("9000".equals(status)) notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", memo);
        // On 9000 the result field here is the order string itself, unlike the real SDK, where it
        // holds the provider's signed response.
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }

    /** Posts out_trade_no to the order string's notify_url, if it names one. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String notifyUrl = order.get("notify_url");
        if (notifyUrl == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                String tradeNo = order.get("out_trade_no");
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo == null ? "" : tradeNo, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // An undelivered notice leaves the bill unpaid; the answer to the app stays the same.
        }
    }
}
