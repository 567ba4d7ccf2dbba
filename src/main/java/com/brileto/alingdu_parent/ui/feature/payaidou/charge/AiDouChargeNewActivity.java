/*
 * Runs a recharge screen where a parent buys beans for a child: it shows the child's name, avatar
 * and cached balance, asks the presenter for three priced tiers, and lets the user pick a tier and
 * either Alipay or WeChat Pay. Clicks reach onViewClicked, which keeps the chosen tier in payMoney
 * and integralCount and, on the pay button, asks the presenter for an order of the chosen method.
 * Presenter replies come back through the return callbacks. An Alipay success posts pay_success,
 * the listener from initView refetches the balance, and returnBeanCount saves it and closes the
 * screen; returnTradeNo sends a trade number for verification and returnCheckOrder opens the
 * success screen.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou.charge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppConfig;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.alipay.AlipayRequest;
import com.brileto.alingdu_parent.alipay.PayCallback;
import com.brileto.alingdu_parent.alipay.PayResult;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBeanNew;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.bean.PayInfo;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChargeSucceedActivity;
import com.brileto.alingdu_parent.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AiDouChargeNewActivity extends BaseActivity<AiDouChargeNewPresenter, AiDouChargeNewModel> implements AiDouChargeNewContract.View {

    CircleImageView mCircleImageView;
    TextView tv_childName;
    TextView tv_beanCount;
    ImageView iv_ali_pay;
    ImageView iv_wetchat_pay;
    RelativeLayout rl_left;
    RelativeLayout rl_center;
    RelativeLayout rl_right;
    LinearLayout ll_aliPay;
    LinearLayout ll_wechat_pay;
    RelativeLayout rl_pay;
    TextView tv_rule;
    ImageView ivLeft;
    ImageView ivCenter;
    ImageView ivRight;
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;
    ImageView ivBack;
    TextView tvDisCount;
    /**
     * Chosen payment method, "alipay" or "wxpay"; read from and written back to shared preferences
     * so the last choice is preselected next time, and checked by the pay click.
     */
    private String type;
    private IWXAPI mWXAPI;
    /**
     * Per-tier prices and discount labels as read back from ACache in returnPayInfo; indexes 0, 1
     * and 2 match the left, center and right tiers, and both lists are null if that cache read
     * returns nothing.
     */
    ArrayList<Double> paymoney = new ArrayList<>();
    ArrayList<String> discount = new ArrayList<>();
    /**
     * Price and bean count of the selected tier; both go into the order request on the pay click,
     * and stay null until returnPayInfo or a tier click sets them.
     */
    Double payMoney;
    int aiDouLeft;
    int aiDouCenter;
    int aiDouRight;
    String integralCount;
    /**
     * Lists filled from the presenter's PayInfo before they are put into ACache.
     */
    private ArrayList<Integer> awardNum = new ArrayList<>();
    private ArrayList<Double> payMoneys = new ArrayList<>();
    private ArrayList<String> disCounts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_aidoucharge_new;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The WeChat API object is registered once here and reused by returnWxPayData to send the
        // payment request.
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // Marks the saved method's icon; any other stored value leaves both icons unmarked and
        // type unmatched, so a pay click sends nothing until a method is tapped.
        switch (type) {
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.recharge_select);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_disselect);
                break;
            case "wxpay":
                //微信支付
                iv_ali_pay.setImageResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_select);
                break;
            default:
                break;
        }
        // Balance and child details come from shared preferences, not the server; the balance is
        // refreshed only after a successful payment, in returnBeanCount.
        String beancount = SPUtils.getSharedStringData(this, "beancount");
        String childName = SPUtils.getSharedStringData(this, "CHILD_NAME");
        LogUtils.loge("孩子名字 = "+childName);
        tv_beanCount.setText("余额: " + beancount + "爱豆");
        tv_childName.setText(childName);
        LogUtils.loge("头像url 1 = "+SPUtils.getSharedStringData(this, "HEADER_URL"));
        String headerUrl = SPUtils.getSharedStringData(this, "HEADER_URL");
        Glide.with(this)
                .load(headerUrl)
                .into(mCircleImageView);
        // proceedPay posts pay_success after an Alipay success; this listener then asks for the
        // new balance, which arrives in returnBeanCount.
        mRxManager.on("pay_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean bToken) {
                mPresenter.beanCountRequest(AppApplication.getToken());
            }
        });
        getPayInfo();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnParentBean(ParentBean parentBean) {
        // The signature is the current time, so Glide's cache key differs on each call and the
        // avatar is fetched again instead of reusing a cached image.
        Glide.with(this)
                .load("https://images.example/" + parentBean.data.avatar)
                .dontAnimate()
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .placeholder(R.drawable.pic_default)
                .into(mCircleImageView);
    }

    private void getPayInfo() {
        // Requests the tier list; the reply arrives in returnPayInfo.
        mPresenter.payInfoRequest(null);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnPayInfo(final PayInfo payInfo) {
        LogUtils.loge("支付返回信息"+payInfo);
        // Only awardNum is cleared here; each entry of payInfo.data adds its bean count, price and
        // discount at the same index in the three lists.
        awardNum.clear();
        for (int i = 0; i < payInfo.data.size(); i++) {
            awardNum.add(payInfo.data.get(i).aiDouNum);
            LogUtils.loge("awardNum = "+awardNum);
            payMoneys.add(payInfo.data.get(i).payManoy);
            disCounts.add(payInfo.data.get(i).discount);
        }
        // The lists are cached and then read back, and the read-back copies drive the screen;
        // indexes 0 to 2 are read with no size check, so at least three tiers are expected.
        ACache.get(AiDouChargeNewActivity.this).put("payInfo_awardNum", awardNum);
        ACache.get(AiDouChargeNewActivity.this).put("payMoney", payMoneys);
        ACache.get(AiDouChargeNewActivity.this).put("discount", disCounts);
        ArrayList<Integer> asObject = (ArrayList<Integer>) ACache.get(AiDouChargeNewActivity.this).getAsObject("payInfo_awardNum");
        if (asObject != null) {
            aiDouLeft = asObject.get(0);
            aiDouCenter = asObject.get(1);
            aiDouRight = asObject.get(2);
        }
        //列表数据填充
        tvLeft.setText(aiDouLeft + "爱豆");
        tvCenter.setText(aiDouCenter + "爱豆");
        tvRight.setText(aiDouRight + "爱豆");
        //默认选中
        paymoney = (ArrayList<Double>) ACache.get(AiDouChargeNewActivity.this).getAsObject("payMoney");
        discount = (ArrayList<String>) ACache.get(AiDouChargeNewActivity.this).getAsObject("discount");
        if (paymoney != null && discount != null) {
            tvDisCount.setText(paymoney.get(1) +"元("+discount.get(1)+")");
        }
        integralCount = String.valueOf(aiDouCenter);
        if (paymoney != null) {
            payMoney = paymoney.get(1);
        }
    }

    @Override
    public void returnAliOrder(BaseResponse response) {
        LogUtils.loge("返回的支付宝订单信息为"+response.toString());
        //支付宝调起支付界面
        AlipayRequest.StartAlipay(AiDouChargeNewActivity.this, response.data.toString(), new PayCallback() {
            @Override
            public void payResult(String result) {
                PayResult payResult = new PayResult(result);
                LogUtils.loge("支付返回结果"+payResult.toString());
                proceedPay(payResult);
            }
        });
    }

    private void proceedPay(PayResult payResult) {
        // Only status 9000 counts as success, and any other status is dropped with no message;
        // success does not refresh the balance here but through the pay_success listener
        // registered in initView.
        if (payResult.getResultStatus().equals("9000")) {
            LogUtils.loge("支付成功");
            RxBus.getInstance().post("pay_success", true);

        }
    }

    @Override
    public void returnWxPayData(WxPayData wxPayData) {
        LogUtils.loge("返回的微信订单信息为"+wxPayData.toString());
        // A code other than "200" shows the server's message and starts no payment.
        if (wxPayData.code.equals("200")) {
            if (isWeChatAppInstalled(this)) {
                // 调起微信支付
                PayReq request = new PayReq();
                // Every request field comes from the server's prepay data except appId, taken from
                // AppConfig, and packageValue, a fixed string.
                request.appId = AppConfig.APP_ID;
                request.partnerId = wxPayData.data.partnerid;
                request.prepayId = wxPayData.data.prepayid;
                request.nonceStr = wxPayData.data.noncestr;
                request.timeStamp = wxPayData.data.timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = wxPayData.data.sign;
                mWXAPI.sendReq(request);
            } else {
                // With WeChat not found, a one-button dialog is shown instead, and its confirm
                // button only dismisses it.
                final SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_no_weixin,R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_sure) {
                            singleDialog.dismiss();
                        }
                    }
                });
                singleDialog.show();

            }
        }else {
            ToastUitl.showShort(wxPayData.msg);
        }
    }

    /**
     * 即检查是否安装微信。
     *
     * @param context
     * @return 是否安装在微信上的布尔值。
     */
    private boolean isWeChatAppInstalled(Context context) {
        // True when the SDK reports WeChat installed and its API supported; otherwise every
        // installed package is scanned for the name com.tencent.mm, ignoring case, so an installed
        // WeChat that the SDK reports as unsupported still yields true.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        boolean flag = false;
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            flag = true;
        } else {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    @Override
    public void returnCheckOrder(BaseResponse response) {
        LogUtils.loge("支付校验结果"+response.toString());
        //充值成功跳转到充值成功界面
        RxBus.getInstance().post("charge_succeed", true);
        startActivity(new Intent(mContext, ChargeSucceedActivity.class));
    }

    @Override
    public void returnTradeNo(BaseResponse response) {
        LogUtils.loge("微信: 返回的订单号"+response.toString());
        // response.data is used as the trade number and sent back with the token for verification;
        // the result arrives in returnCheckOrder.
        mPresenter.checkOrderRequest(new CheckAliPayBean(AppApplication.getToken(),response.data.toString()));
    }

    @Override
    public void returnBeanCount(BeanCount beanCount) {
        LogUtils.loge("返回的爱豆数量"+beanCount.toString());
        // Shows and saves the new balance, posts get_beancount for other listeners, then closes
        // the screen, which ends the Alipay path.
        tv_beanCount.setText("余额: " + beanCount.data.beanCount + "爱豆");
        SPUtils.setSharedStringData(this,"beancount", beanCount.data.beanCount);
        RxBus.getInstance().post("get_beancount",true);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires the clicks through AiDouChargeNewActivity_ViewBinding,
        // which forwards every click handled below to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * True only if both cached lists hold the index; with two tiers, hasPayInfo(2) is false and a
     * right-tier click is ignored, keeping the previous selection.
     */
    private boolean hasPayInfo(int index) {
        return paymoney != null && discount != null
                && paymoney.size() > index && discount.size() > index;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_left:
                // Each tier click sets the price and bean count sent on payment, highlights its
                // own box, check icon and label, and resets the other two; the left label shows
                // only the price, such as 10.0元, while center and right add the discount in
                // parentheses.
                if (!hasPayInfo(0)) break;
                payMoney = paymoney.get(0);
                tvDisCount.setText(paymoney.get(0)+ "元");
                integralCount = String.valueOf(aiDouLeft);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                ivLeft.setVisibility(View.VISIBLE);
                ivCenter.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                tvLeft.setTextColor(getResources().getColor(R.color.main_color));
                tvCenter.setTextColor(getResources().getColor(R.color.text_normal));
                tvRight.setTextColor(getResources().getColor(R.color.text_normal));
                break;
            case R.id.rl_center:
                if (!hasPayInfo(1)) break;
                payMoney = paymoney.get(1);
                tvDisCount.setText(paymoney.get(1)+ "元("+discount.get(1)+")");
                integralCount = String.valueOf(aiDouCenter);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                ivLeft.setVisibility(View.INVISIBLE);
                ivCenter.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                tvLeft.setTextColor(getResources().getColor(R.color.text_normal));
                tvCenter.setTextColor(getResources().getColor(R.color.main_color));
                tvRight.setTextColor(getResources().getColor(R.color.text_normal));
                break;
            case R.id.rl_right:
                if (!hasPayInfo(2)) break;
                payMoney = paymoney.get(2);
                tvDisCount.setText(paymoney.get(2)+ "元("+discount.get(2)+")");
                integralCount = String.valueOf(aiDouRight);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward1);
                ivLeft.setVisibility(View.INVISIBLE);
                ivCenter.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvLeft.setTextColor(getResources().getColor(R.color.text_normal));
                tvCenter.setTextColor(getResources().getColor(R.color.text_normal));
                tvRight.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.ll_aliPay:
                // 支付宝支付
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.recharge_select);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_disselect);
                SPUtils.setSharedStringData(mContext,"PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                //微信支付
                iv_ali_pay.setImageResource(R.drawable.recharge_disselect);
                iv_wetchat_pay.setImageResource(R.drawable.recharge_select);
                SPUtils.setSharedStringData(mContext,"PAYTYPE", type);
                break;
            case R.id.rl_pay:
                // Both methods send the same request object with token, price, bean count and
                // method, and only the presenter call differs; WeChat also sets
                // AppConstant.PAY_WAY to 1, and with no known method chosen nothing is sent.
                if (type.equals("alipay")){
                    mPresenter.aliOrderRequest(new GetAliOrderBeanNew(AppApplication.getToken(),payMoney,integralCount,type));
                }else if (type.equals("wxpay")){
                    mPresenter.wxPayRequest(new GetAliOrderBeanNew(AppApplication.getToken(),payMoney,integralCount,type));
                    AppConstant.PAY_WAY = 1;
                }
                break;
        }
    }
}
