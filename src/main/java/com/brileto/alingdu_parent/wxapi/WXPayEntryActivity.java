package com.brileto.alingdu_parent.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信支付结果回调页面: 由微信打开, 收到结果后关闭
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
