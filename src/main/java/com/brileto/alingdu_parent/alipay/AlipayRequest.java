package com.brileto.alingdu_parent.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 调起支付宝支付: orderInfo 是服务端返回的订单串; 支付在子线程中进行, 结果回到主线程交给 callback
 */
public class AlipayRequest {

    public static void StartAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.payResult(result);
                    }
                });
            }
        }).start();
    }
}
