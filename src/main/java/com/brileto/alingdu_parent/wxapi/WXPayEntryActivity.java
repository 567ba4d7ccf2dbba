package com.brileto.alingdu_parent.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.brileto.alingdu_parent.app.AppConstant;
import com.jaydenxiao.common.baseapp.AppConfig;
import com.jaydenxiao.common.baserx.RxBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页面: 由微信打开; 支付成功时按 AppConstant.PAY_WAY 通知发起支付的页面, 然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /** PAY_WAY: 0 爱豆充值(旧), 1 爱豆充值, 2 我的订单, 3 购书结算, 4 鹰课报名, 5 训练营 */
    private static final String[] PAY_SUCCESS_EVENTS = {"out_trade_no", "pay_success", "myOrder_out_trade_no",
            "hotPush_out_trade_no", "course_out_trade_no", "train_out_trade_no"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConfig.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            RxBus.getInstance().post(PAY_SUCCESS_EVENTS[AppConstant.PAY_WAY], true);
        }
        finish();
    }
}
