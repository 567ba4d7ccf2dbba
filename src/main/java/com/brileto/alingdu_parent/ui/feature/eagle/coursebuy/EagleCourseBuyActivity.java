/*
 * Runs the course purchase screen. initView reads the token, course id, cover, name and price,
 * loads the user's children into a three-column grid and restores the last payment method. The buy
 * button asks the presenter for an Alipay or WeChat order, and the returned order is passed to
 * that SDK. A successful payment is checked with the server through checkOrderRequest: from the
 * Alipay result callback, or from the "course_out_trade_no" RxBus event for WeChat. After the
 * check, the chosen child is saved, other screens are notified and the activity closes. The fields
 * orderNo, studentId and selectPosition hold the state shared between these asynchronous steps.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.coursebuy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.alipay.AlipayRequest;
import com.brileto.alingdu_parent.alipay.PayCallback;
import com.brileto.alingdu_parent.alipay.PayResult;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.EagleCheckAliPayBean;
import com.brileto.alingdu_parent.bean.EagleCourseAlipayOrder;
import com.brileto.alingdu_parent.bean.EagleCourseBuyBean;
import com.brileto.alingdu_parent.bean.EagleCourseBuyWxpayOrder;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.ChildAdapter;
import com.brileto.alingdu_parent.utils.ToastUtil;
import com.brileto.alingdu_parent.widget.SingleDialog;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class EagleCourseBuyActivity extends BaseActivity<EagleCourseBuyPresenter, EagleCourseBuyModel> implements EagleCourseBuyContract.View {
    ImageView ivBack;
    ImageView iv_wetchat_pay;
    ImageView iv_ali_pay;
    TextView tvBuy;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvPrice;
    RecyclerView rvChild;
    /**
     * Read once in initView from shared preferences, and sent with every request made here and in
     * the callbacks, so no request should be issued before initView runs.
     */
    private String token;

    ChildAdapter childAdapter;
    /**
     * Replaced wholesale in returnMyChild by the server's list, which is also handed to the
     * adapter.
     */
    private List<MyChildBean.MyChild> mMyChildList = new ArrayList<>();
    /**
     * childrenId values in list order, used to turn a child id back into its grid position with
     * indexOf.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Grid index of the chosen child, set by returnMyChild and by "select_childId" events, and
     * posted with "choose_child" after the payment check.
     */
    private int selectPosition = 0;

    /**
     * Only "alipay" or "wxpay" make the buy button do anything; any other value falls through both
     * switches untouched.
     */
    private String type;
    int eagleId;
    String studentId;
    /**
     * Set when a server order arrives; the WeChat success check sends this value, while the Alipay
     * check uses the number parsed from the SDK result.
     */
    String orderNo;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        //获取该课程的Id
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent, and that value is then sent unchanged in the
        // order request.
        eagleId = intent.getIntExtra("eagleId", -1);
        //获取课程的cover
        String header = SPUtils.getSharedStringData(this, "EAGLE_HEADER");
        // Cover, name and price come from shared preferences written elsewhere, not from the
        // intent; only the id comes from the intent.
        ImageLoaderUtil.loadRoundImg(ivCover, header,R.drawable.book_pic);
        //获取课程名
        String bookName = SPUtils.getSharedStringData(this, "EAGLE_BOOKNAME");
        String eagle_ShopPrice = SPUtils.getSharedStringData(this, "EAGLE_ShopPrice");
        tvBookName.setText(bookName);
        tvPrice.setText(eagle_ShopPrice);

        //孩子列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        rvChild.setLayoutManager(gridLayoutManager);
        childAdapter = new ChildAdapter(this, mMyChildList);
        rvChild.setAdapter(childAdapter);
        // The list arrives asynchronously in returnMyChild, so studentId stays unset until then.
        getChildList();

        //微信支付
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        //选择支付类型
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        switch (type){
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
            default:
                break;
        }

        //接收微信支付成功消息
        mRxManager.on("course_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                //支付成功验证交易结果
                mPresenter.checkOrderRequest(new EagleCheckAliPayBean(token, orderNo));
            }
        });

        // The event carries both the chosen child's id and its grid position, overriding the
        // default taken from the first child.
        mRxManager.on("select_childId", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                studentId = tranBean.childrenId;
                selectPosition = tranBean.position;
            }
        });
    }

    private void getChildList() {
        mPresenter.getChildList(token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eaglecourse_buy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Choosing a method saves it under "PAYTYPE" so the next visit restores it; buy sends the
     * current studentId, which is still null if no child list has arrived.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_aliPay:
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.tv_buy:
                switch (type) {
                    case "alipay":
                        mPresenter.alipayRequest(new EagleCourseBuyBean(token,type, eagleId, studentId));
                        break;
                    case "wxpay":
                        mPresenter.wxpayRequest(new EagleCourseBuyBean(token,type, eagleId, studentId));
                        // Only the WeChat path sets this, right after the order request is queued.
                        AppConstant.PAY_WAY = 4;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both loading hooks are empty, so the presenter's stopLoading calls have no visible effect on
     * this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Called by the presenter when a request fails.
        ToastUtil.showShort(msg);
    }


    /**
     * 支付宝支付回调结果处理
     */
    private void proceedPay(PayResult payResult) {
        // Only status "9000" leads to a server check; any other status is dropped without a
        // message.
        String resultStatus = payResult.getResultStatus();
        switch (resultStatus) {
            case "9000":
                try {
                    // The result is nested JSON whose "alipay_trade_app_pay_response" object holds
                    // "out_trade_no"; a parse failure is only printed, so no check follows.
                    JSONObject jsonObject = new JSONObject(payResult.getResult());
                    JSONObject response = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = (String) response.get("out_trade_no");
                    LogUtils.loge("交易单号 = " + out_trade_no);
                    mPresenter.checkOrderRequest(new EagleCheckAliPayBean(token, out_trade_no));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                //其他支付结果不处理
                break;
        }
    }

    private IWXAPI mWXAPI;

    /**
     * 判断是否安装了微信
     */
    private boolean isWeChatAppInstalled(Context context) {
        // Reassigns mWXAPI, so the later sendReq in returnWxpayOrder uses this instance rather
        // than the one registered in initView.
        mWXAPI = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (mWXAPI.isWXAppInstalled() && mWXAPI.isWXAppSupportAPI()) {
            return true;
        } else {
            // Fallback when the SDK check fails: scan the installed packages for the package name,
            // ignoring case, and return true at the first match.
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /***
     * 获取支付宝订单信息
     * @param alipayOrder
     */
    @Override
    public void returnAlipayOrder(BaseResponse alipayOrder) {
        LogUtils.loge("返回的支付宝订单信息为 alipayOrder = " + alipayOrder);
        if (alipayOrder.success()) {
            Gson gson = new Gson();
            // data is untyped, so it is written back to JSON and re-read with Gson to obtain the
            // typed order.
            EagleCourseAlipayOrder.Data data = gson.fromJson(gson.toJson(alipayOrder.data), EagleCourseAlipayOrder.Data.class);
            orderNo = data.getOrderNo();
            Log.e("订单号为 = ", orderNo);
            // The SDK reports a raw result string through PayCallback, which is wrapped in
            // PayResult and handed to proceedPay.
            AlipayRequest.StartAlipay(this, data.getReturnData(), new PayCallback() {
                @Override
                public void payResult(String result) {
                    PayResult payResult = new PayResult(result);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    //后续支付方式处理
                    proceedPay(payResult);
                }
            });
        } else {
            ToastUtil.showShort(alipayOrder.msg);
        }
    }

    /***
     * 获取微信订单信息
     * @param wxpayOrder
     */
    @Override
    public void returnWxpayOrder(BaseResponse wxpayOrder) {
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + wxpayOrder);
        if (wxpayOrder.success()) {
            // If WeChat is not found, a dialog is shown and nothing is sent to WeChat, even though
            // the server already returned an order.
            if (isWeChatAppInstalled(this)) {
                Gson gson = new Gson();
                EagleCourseBuyWxpayOrder.Data data = gson.fromJson(gson.toJson(wxpayOrder.data), EagleCourseBuyWxpayOrder.Data.class);
                orderNo = data.getOrderNo();
                // Fields are copied from the server's returnData with a fixed packageValue; the
                // outcome comes back later as the "course_out_trade_no" event.
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = data.returnData.partnerid;
                request.prepayId = data.returnData.prepayid;
                request.nonceStr = data.returnData.noncestr;
                request.timeStamp = data.returnData.timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = data.returnData.sign;
                mWXAPI.sendReq(request);
            } else {
                SingleDialog dialog = new SingleDialog(this, R.layout.dialog_toast, R.id.dialog_sure);
                dialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog singleDialog, View v) {
                        if (v.getId() == R.id.dialog_sure) {
                            // The dialog's only action is to close itself.
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        } else {
            ToastUtil.showShort(wxpayOrder.msg);
        }
    }

    //支付验证完后返回结果  保存所选孩子并关闭页面
    @Override
    public void returnCheckOrder(BaseResponse checkResult) {
        // Runs for whatever response the check returns: it saves studentId as "CHILD_ID", posts
        // "choose_child" with the grid position and "update_eagleList", then closes.
        LogUtils.loge("支付校验结果" + checkResult.toString());
        SPUtils.setSharedStringData(this, "CHILD_ID", studentId);
        RxBus.getInstance().post("choose_child",new TranBean(selectPosition));
        RxBus.getInstance().post("update_eagleList", true);
        finish();
    }

    @Override
    public void returnMyChild(MyChildBean myChild) {
        LogUtils.loge("返回的我的孩子数据" + myChild.toString());
        // The first child becomes the default, e.g. ids [a, b, c] give studentId a and position 0;
        // with an empty list studentId keeps its value, and a null id gives position -1.
        mMyChildList = myChild.data;
        childAdapter.setData(mMyChildList);
        for(MyChildBean.MyChild bean : mMyChildList){
            // Ids are appended, never cleared first.
            ids.add(bean.childrenId);
        }
        if (!ids.isEmpty()) {
            studentId =  ids.get(0);
        }
        selectPosition = ids.indexOf(studentId);
        LogUtils.loge("默认位置 = " + selectPosition);
        LogUtils.loge("ids = " + ids.toString() + " id = " + studentId);
    }
}
