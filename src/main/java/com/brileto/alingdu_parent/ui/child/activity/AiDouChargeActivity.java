/*
 * Lets the user buy beans for a child by picking one of three price tiers and either Alipay or
 * WeChat Pay, then hands the order to a presenter and reacts to its callbacks. initView restores
 * the last payment type, shows the child data passed in the Intent and wires the listeners.
 * onClick keeps money, buyNum and type in step with the highlighted choices. Alipay results arrive
 * through returnAliOrder and proceedPay; WeChat results arrive through an "out_trade_no" bus event
 * and returnTradeNo. Both paths end in checkOrderRequest, whose reply posts "charge_succeed" and
 * opens the success screen with buyNum.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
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
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.child.contract.ChargeContract;
import com.brileto.alingdu_parent.ui.child.model.ChargeModel;
import com.brileto.alingdu_parent.ui.child.presenter.ChargePresenter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * @ Describe 爱豆充值界面
 */
public class AiDouChargeActivity extends BaseActivity<ChargePresenter, ChargeModel> implements ChargeContract.View, View.OnClickListener {

    /**
     * These fields must stay non-private, because the binder assigns them directly by name.
     */
    @Bind(R.id.iv_child)
    CircleImageView mCircleImageView;
    @Bind(R.id.tv_childName)
    TextView tv_childName;
    @Bind(R.id.tv_beanCount)
    TextView tv_beanCount;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.rl_center)
    RelativeLayout rl_center;
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.tv_left1)
    TextView tv_left1;
    @Bind(R.id.tv_center1)
    TextView tv_center1;
    @Bind(R.id.tv_right1)
    TextView tv_right1;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.tv_center2)
    TextView tv_center2;
    @Bind(R.id.tv_right2)
    TextView tv_right2;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.ll_aliPay)
    LinearLayout ll_aliPay;
    @Bind(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @Bind(R.id.iv_ali_pay)
    ImageView iv_ali_pay;
    @Bind(R.id.iv_wetchat_pay)
    ImageView iv_wetchat_pay;
    @Bind(R.id.rl_pay)
    RelativeLayout rl_pay;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    /**
     * money and buyNum always change together in onClick. The defaults 3 and 30 match the left
     * tier, which initView also shows in tv_money.
     */
    private int money = 3;//充值的人民币的值,单位为元
    private int buyNum = 30;//购买的爱豆的数量
    /**
     * Only the values 0 and 1 are acted on. Any other value leaves both payment icons as the
     * layout drew them, and a tap on pay then sends no request.
     */
    private int type;//0支付宝支付,1,微信支付
    /**
     * Created and registered in initView; returnWxPayData sends its request through this object.
     */
    private IWXAPI mWXAPI;//微信支付
    /**
     * Both strings come from Intent extras and are only displayed. A missing beanCount extra is
     * null and prints as "null" after the label.
     */
    private String mBeanCount;
    private String childName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aidoucharge;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; every mPresenter request below depends on
        // this step having run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
        mWXAPI.registerApp("WX_APP_ID_PLACEHOLDER");
        // Restores the payment type that onClick saved, so the icons start on the last method
        // chosen.
        type = SPUtils.getSharedIntData(mContext, "PAYTYPE");
        switch (type) {
            case 0:
                iv_ali_pay.setBackgroundResource(R.drawable.recharge_select);
                iv_wetchat_pay.setBackgroundResource(R.drawable.recharge_disselect);
                break;
            case 1:
                iv_ali_pay.setBackgroundResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setBackgroundResource(R.drawable.recharge_select);
                break;
        }
        tv_money.setText("3");
        //获取传递过来的参数
        mBeanCount = getIntent().getStringExtra("beanCount");
        childName = getIntent().getStringExtra("childName");
        tv_beanCount.setText("爱豆数: " + mBeanCount);
        tv_childName.setText(childName);
        //加载头像
        Glide.with(mContext).load("https://static-assets.example/" + SPUtils.getSharedStringData(mContext, "header_url"))
                .into(mCircleImageView);
        rl_left.setOnClickListener(this);
        rl_center.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        ll_aliPay.setOnClickListener(this);
        ll_wechat_pay.setOnClickListener(this);
        rl_pay.setOnClickListener(this);
        //获取微信支付传递过来的订单号
        mRxManager.on("out_trade_no", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.tradeNoRequest(new TokenBean(AppApplication.getToken()));
            }
        });
        //设置充值规则超链接
        String keyword = getString(R.string.charge);
        String s = "爱豆充值确认支付,相当于您已认同" + keyword + ",自愿购买爱豆,用于奖励孩子的学习";
        SpannableString spannableString = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.key_rule), s, keyword);
        tv_rule.setText(spannableString);
        // The listener is on the whole TextView, so a tap anywhere on the sentence opens the rule
        // screen, not just on the highlighted keyword.
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChargeRuleActivity.class);
            }
        });
    }

    @Override
    protected void onPause() {
        //关闭窗口动画
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The three tiers map to fixed pairs: left is 3 yuan for 30 beans, center is 8 for 85,
        // right is 12 for 130. For example, tapping the center tier sets money to 8, buyNum to 85
        // and tv_money to "8".
        switch (v.getId()) {
            case R.id.rl_left:
                // All three backgrounds and all six labels are set on every tier tap, because any
                // of the three tiers may have been highlighted before.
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
                type = 0;//支付类型为支付宝
                iv_ali_pay.setBackgroundResource(R.drawable.recharge_select);
                iv_wetchat_pay.setBackgroundResource(R.drawable.recharge_disselect);
                //保存支付类型,下次默认支付方式不变
                SPUtils.setSharedIntData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = 1;//支付类型为微信
                iv_ali_pay.setBackgroundResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setBackgroundResource(R.drawable.recharge_select);
                //保存支付类型,下次默认支付方式不变
                SPUtils.setSharedIntData(mContext, "PAYTYPE", type);
                break;
            case R.id.rl_pay:
                // The amount is sent as its decimal string, so money 12 becomes "12". Both methods
                // wrap the token and amount in the same GetAliOrderBean.
                switch (type) {
                    case 0:
                        mPresenter.aliOrderRequest(new GetAliOrderBean(AppApplication.getToken(), money + ""));
                        break;
                    case 1:
                        mPresenter.wxPayRequest(new GetAliOrderBean(AppApplication.getToken(), money + ""));
                        break;
                }
                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnAliOrder(BaseResponse baseResponse) {
        LogUtils.loge("返回的支付宝订单信息为" + baseResponse.toString());
        // The string form of the response data is passed to StartAlipay as the order information.
        // The raw result string from the callback is parsed into a PayResult and handed to
        // proceedPay.
        AlipayRequest.StartAlipay(this, baseResponse.data.toString(), new PayCallback() {
            @Override
            public void payResult(String s) {
                PayResult payResult = new PayResult(s);
                LogUtils.loge("支付返回结果" + payResult.toString());
                proceedPay(payResult);
            }
        });
    }

    @Override
    public void returnWxPayData(WxPayData wxPayData) {
        LogUtils.loge("返回的微信订单信息为" + wxPayData.toString());
        // The prepay fields come from the server response and are copied one for one; packageValue
        // is fixed at "Sign=WXPay".
        PayReq request = new PayReq();
        request.appId = AppConfig.APP_ID;
        request.partnerId = wxPayData.data.partnerid;
        request.prepayId = wxPayData.data.prepayid;
        request.nonceStr = wxPayData.data.noncestr;
        request.timeStamp = wxPayData.data.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayData.data.sign;
        // Nothing here waits for the outcome. This screen carries the flow forward only when the
        // "out_trade_no" event subscribed in initView fires.
        mWXAPI.sendReq(request);
    }


    /**
     * 校验交易单号
     *
     * @param payResult
     */
    private void proceedPay(PayResult payResult) {
        // Only the status "9000" goes on to verification. Any other status ends here with no check
        // request and nothing shown.
        if (payResult.getResultStatus().equals("9000")) {
            //支付成功,校验支付结果
            try {
                // The result must be JSON holding alipay_trade_app_pay_response.out_trade_no.
                // Invalid JSON or a missing key raises JSONException, which is caught, so no check
                // is sent.
                JSONObject jsonObject = new JSONObject(payResult.getResult());
                JSONObject result = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                String out_trade_no = (String) result.get("out_trade_no");
                LogUtils.loge("交易单号" + out_trade_no);
                mPresenter.checkOrderRequest(new CheckAliPayBean(AppApplication.getToken(), out_trade_no));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {
        LogUtils.loge("支付校验结果" + baseResponse.toString());
        //发送通知,告诉充值成功
        RxBus.getInstance().post("charge_succeed", true);
        //支付完成后跳入充值成功的界面
        Intent intent = new Intent(mContext, ChargeSucceedActivity.class);
        // buyNum is read when the check reply arrives, for example 85 for the center tier. The
        // success screen reads it back under the same "buyNum" key.
        intent.putExtra("buyNum", buyNum);
        startActivity(intent);
    }

    @Override
    public void returnTradeNo(BaseResponse baseResponse) {
        LogUtils.loge("返回的订单号" + baseResponse.toString());
        // The string form of the response data is used as the trade number, which joins the same
        // check request that the Alipay path makes.
        mPresenter.checkOrderRequest(new CheckAliPayBean(AppApplication.getToken(), baseResponse.data.toString()));

    }
}
