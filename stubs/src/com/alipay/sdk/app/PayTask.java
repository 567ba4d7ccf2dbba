// Plain stand-in for the Alipay app SDK's PayTask (Alipay is a billing service, not rebuilt). pay() takes the
// order string the merchant's server made ("key=value&...", URL-encoded, with biz_content and notify_url) and
// answers as the old SDK does, "resultStatus={..};memo={..};result={..}". Every payment is cancelled by the
// user (6001) unless a test has called payNext(): then the next one is paid (9000), and, as Alipay's server
// notice would, the stand-in first tells the order's notify_url that the trade is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean payNext;

    public PayTask(Activity activity) {
    }

    /** For tests: the user pays the next order in Alipay. */
    public static synchronized void payNext() {
        payNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    /** Runs off the main thread, as the SDK requires. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (!takePaid()) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JSONObject biz = new JSONObject(order.get("biz_content"));
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("out_trade_no", biz.getString("out_trade_no"))
                    .put("trade_no", "ALI" + System.currentTimeMillis())
                    .put("total_amount", biz.getString("total_amount"));
            notifyPaid(order.get("notify_url"), response);
            return "resultStatus={9000};memo={};result={" + new JSONObject().put("alipay_trade_app_pay_response", response) + "}";
        } catch (JSONException | IOException | RuntimeException e) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
    }

    private static void notifyPaid(String notifyUrl, JSONObject response) throws IOException, JSONException {
        String query = "trade_status=TRADE_SUCCESS&out_trade_no=" + encode(response.getString("out_trade_no"))
                + "&trade_no=" + encode(response.getString("trade_no")) + "&total_amount=" + encode(response.getString("total_amount"));
        HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl + "?" + query).openConnection();
        connection.setRequestMethod("POST");
        if (connection.getResponseCode() != 200) {
            throw new IOException("notify refused: " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
