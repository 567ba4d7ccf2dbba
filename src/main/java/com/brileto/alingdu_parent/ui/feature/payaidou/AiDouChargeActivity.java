/*
 * Screen where a parent picks one of three bean packages and a payment channel, pays through
 * Alipay or WeChat, and then has the server verify the order. Taps on a tier set the money and
 * buyNum pair. The pay button sends the money and the login token to the presenter, whose answers
 * come back through the return methods. Alipay results pass through proceedPay into
 * checkOrderRequest. On the WeChat side, an out_trade_no bus event makes the screen fetch the
 * trade number and verify it. A verified order posts charge_succeed and opens the success screen
 * with the number of beans bought.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppConfig;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.alipay.AlipayRequest;
import com.brileto.alingdu_parent.alipay.PayCallback;
import com.brileto.alingdu_parent.alipay.PayResult;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChargeRuleActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChargeSucceedActivity;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChargeContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ChargeModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ChargePresenter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Serves as the presenter's view: requests go out through mPresenter and their answers arrive in
 * returnAliOrder, returnWxPayData, returnTradeNo and returnCheckOrder.
 */
public class AiDouChargeActivity extends BaseActivity<ChargePresenter,ChargeModel> implements ChargeContract.View,View.OnClickListener {

    @BindView(R.id.iv_child) CircleImageView mCircleImageView;
    @BindView(R.id.tv_childName) TextView tv_childName;
    @BindView(R.id.tv_beanCount) TextView tv_beanCount;
    @BindView(R.id.rl_left) RelativeLayout rl_left;
    @BindView(R.id.rl_center) RelativeLayout rl_center;
    @BindView(R.id.rl_right) RelativeLayout rl_right;
    @BindView(R.id.tv_left1) TextView tv_left1;
    @BindView(R.id.tv_center1) TextView tv_center1;
    @BindView(R.id.tv_right1) TextView tv_right1;
    @BindView(R.id.tv_left2) TextView tv_left2;
    @BindView(R.id.tv_center2) TextView tv_center2;
    @BindView(R.id.tv_right2) TextView tv_right2;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.ll_aliPay) LinearLayout ll_aliPay;
    @BindView(R.id.ll_wechat_pay) LinearLayout ll_wechat_pay;
    @BindView(R.id.iv_ali_pay) ImageView iv_ali_pay;
    @BindView(R.id.iv_wetchat_pay) ImageView iv_wetchat_pay;
    @BindView(R.id.rl_pay) RelativeLayout rl_pay;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_rule) TextView tv_rule;
    //微信API
    private IWXAPI mWXAPI;
    //充值方式
    private String type;
    //购买类型
    private int money = 3;
    //购买的爱豆数
    private int buyNum = 30;
    /**
     * Bean balance passed in by the caller under the beanCount extra; it is only displayed here
     * and never updated.
     */
    private String mBeanCount;
    /**
     * Name passed in under the childName extra, shown as is.
     */
    private String childName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aidoucharge;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so that its results come back through
        // the return callbacks below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Lollipop on, the screen leaves through its activity transition; older
                // versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        // Restores the channel last saved by onClick, so the check icons match the stored choice;
        // only the two known values change the icons.
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        switch (type) {
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_select);
                break;
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.recharge_select);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_disselect);
                break;
        }

        // Matches the default tier in the field initialisers (money 3, buyNum 30), so the label
        // and the fields agree before any tap.
        tv_money.setText("3");

        mBeanCount = getIntent().getStringExtra("beanCount");
        childName = getIntent().getStringExtra("childName");

        tv_beanCount.setText("爱豆数: " + mBeanCount);
        tv_childName.setText(childName);

        String headerUrl = SPUtils.getSharedStringData(AiDouChargeActivity.this, "HEADER_URL");
        // The avatar loads with both disk and memory caches off, so a new picture under the same
        // URL is fetched fresh each time.
        Glide
                .with(AiDouChargeActivity.this)
                .load(headerUrl)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mCircleImageView);


        rl_left.setOnClickListener(this);
        rl_center.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        ll_aliPay.setOnClickListener(this);
        ll_wechat_pay.setOnClickListener(this);
        rl_pay.setOnClickListener(this);

        // When an out_trade_no event arrives on the bus, asks the server for the trade number; the
        // answer lands in returnTradeNo, which then starts verification.
        mRxManager.on("out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.tradeNoRequest(new TokenBean(AppApplication.getToken()));
            }
        });

        String keyword = getString(R.string.charge);
        String str = "爱豆充值确认支付,相当于您已认同" + keyword + ",自愿购买爱豆,用于奖励孩子的学习";
        // KeywordUtil colours the rule keyword inside the sentence with key_rule; a tap anywhere
        // on the text opens the charge rule screen.
        SpannableString matcherSearchTitle = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.key_rule), str, keyword);
        tv_rule.setText(matcherSearchTitle);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChargeRuleActivity.class);
            }
        });

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onPause() {
        // Turns off the exit animation each time the screen pauses.
        overridePendingTransition(0,0);
        super.onPause();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tier case highlights its own box and text, greys the other two, and sets the
            // price label together with money and buyNum. For example, the center box gives money
            // 8 and buyNum 85: 8 goes to the server and 85 is shown after success.
            case R.id.rl_left:
                rl_left.setBackgroundResource(R.drawable.shape_aidou_charge1);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_charge);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_charge);

                tv_left1.setTextColor(getResources().getColor(R.color.white));
                tv_center1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_right1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_left2.setTextColor(getResources().getColor(R.color.white));
                tv_center2.setTextColor(getResources().getColor(R.color.login_hint));
                tv_right2.setTextColor(getResources().getColor(R.color.login_hint));

                tv_money.setText("3");
                money = 3;
                buyNum = 30;
                break;
            case R.id.rl_center:
                rl_left.setBackgroundResource(R.drawable.shape_aidou_charge);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_charge1);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_charge);

                tv_left1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_center1.setTextColor(getResources().getColor(R.color.white));
                tv_right1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_left2.setTextColor(getResources().getColor(R.color.login_hint));
                tv_center2.setTextColor(getResources().getColor(R.color.white));
                tv_right2.setTextColor(getResources().getColor(R.color.login_hint));

                tv_money.setText("8");
                money = 8;
                buyNum = 85;
                break;
            case R.id.rl_right:
                rl_left.setBackgroundResource(R.drawable.shape_aidou_charge);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_charge);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_charge1);

                tv_left1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_center1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_right1.setTextColor(getResources().getColor(R.color.white));
                tv_left2.setTextColor(getResources().getColor(R.color.login_hint));
                tv_center2.setTextColor(getResources().getColor(R.color.login_hint));
                tv_right2.setTextColor(getResources().getColor(R.color.white));

                tv_money.setText("12");
                money = 12;
                buyNum = 130;
                break;
            case R.id.ll_aliPay:
                // The choice of channel is saved under PAYTYPE so that the next visit starts with
                // it selected.
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.recharge_select);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_disselect);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.rl_pay:
                // Only the price is sent to the server, as a string; money 12 becomes "12". buyNum
                // stays local for the success screen.
                switch (type) {
                    case "wxpay":
                        mPresenter.wxPayRequest(
                                new GetAliOrderBean(
                                        AppApplication.getToken(),
                                        "" + money
                                )
                        );
                        // PAY_WAY 0 is recorded on the WeChat path only; the Alipay case leaves it
                        // unchanged.
                        AppConstant.PAY_WAY = 0;
                        break;
                    case "alipay":
                        mPresenter.aliOrderRequest(
                                new GetAliOrderBean(
                                        AppApplication.getToken(),
                                        "" + money
                                )
                        );
                        break;
                }
                break;
        }
    }

    @Override
    public void returnAliOrder(BaseResponse data) {
        LogUtils.loge("返回的支付宝订单信息为" + data.toString());
        // Hands the order string from the server to the Alipay SDK; its raw result text is wrapped
        // in PayResult and passed to proceedPay.
        AlipayRequest.StartAlipay(this, data.data.toString(), new PayCallback() {
            @Override
            public void payResult(String result) {
                PayResult payResult = new PayResult(result);
                LogUtils.loge("支付返回结果" + payResult.toString());

                proceedPay(payResult);
            }
        });
    }

    @Override
    public void returnWxPayData(WxPayData data) {
        LogUtils.loge("返回的微信订单信息为" + data.toString());

        // Builds the WeChat request from the fields the server returned. The app id comes from
        // AppConfig and packageValue is the fixed Sign=WXPay. No WeChat outcome is handled in this
        // method.
        PayReq payReq = new PayReq();
        // 应用id
        payReq.appId = AppConfig.APP_ID;
        // 商户号
        payReq.partnerId = data.data.partnerid;
        // 预付款id
        payReq.prepayId = data.data.prepayid;
        // 随机字符串
        payReq.nonceStr = data.data.noncestr;
        // 时间戳
        payReq.timeStamp = data.data.timestamp;
        // 扩展字段
        payReq.packageValue = "Sign=WXPay";
        // 签名
        payReq.sign = data.data.sign;
        // 发送请求
        mWXAPI.sendReq(payReq);
    }

    /**
     * 处理支付宝支付结果
     */
    private void proceedPay(PayResult payResult) {
        // Only status 9000 goes on to verification; any other status does nothing here.
        switch (payResult.getResultStatus()) {
            case "9000":
                try {
                    // The result text is JSON whose alipay_trade_app_pay_response object holds
                    // out_trade_no; that number is sent with the token for server verification. A
                    // parse failure is only printed, so no check request is made.
                    JSONObject jsonObject = new JSONObject(payResult.getResult());
                    JSONObject alipay_trade_app_pay_response = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String result = (String) alipay_trade_app_pay_response.get("out_trade_no");
                    LogUtils.loge("交易单号" + result);

                    mPresenter.checkOrderRequest(
                            new CheckAliPayBean(
                                    AppApplication.getToken(),
                                    result
                            )
                    );

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void returnCheckOrder(BaseResponse data) {
        LogUtils.loge("支付校验结果" + data.toString());

        // Posts charge_succeed with true on the RxBus for other listeners, then opens the success
        // screen with buyNum from the chosen tier, for example 130 for the right box.
        RxBus.getInstance().post("charge_succeed", true);

        Intent intent = new Intent(mContext, ChargeSucceedActivity.class);
        intent.putExtra("buyNum", buyNum);
        startActivity(intent);
    }

    @Override
    public void returnTradeNo(BaseResponse data) {
        LogUtils.loge("返回的订单号" + data.toString());
        // Reuses the verification step of the Alipay path, passing the returned data as the trade
        // number string.
        mPresenter.checkOrderRequest(
                new CheckAliPayBean(
                        AppApplication.getToken(),
                        data.data.toString()
                )
        );
    }

}
