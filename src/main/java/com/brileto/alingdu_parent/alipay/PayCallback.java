package com.brileto.alingdu_parent.alipay;

/**
 * 支付宝支付结果回调 (主线程): result 是支付宝返回的结果串, 交给 PayResult 解析
 */
public interface PayCallback {
    void payResult(String result);
}
