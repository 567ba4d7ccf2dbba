package com.brileto.alingdu_parent.alipay;

/**
 * 支付宝支付结果: 解析 "resultStatus={9000};memo={...};result={...}"
 * resultStatus 9000 为支付成功, result 为支付宝返回的 json (含 alipay_trade_app_pay_response.out_trade_no)
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    private static String valueOf(String rawResult, String key) {
        String prefix = key + "={";
        int start = rawResult == null ? -1 : rawResult.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        return rawResult.substring(start, end < 0 ? rawResult.lastIndexOf("}") : end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
