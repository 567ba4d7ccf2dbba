/*
 * Lets the user buy a training course and pay with Alipay or WeChat. initView reads the token,
 * asks the presenter for the course details and the child list, restores the saved payment choice
 * and subscribes to payment-success and child-selection messages. The buy button sends a
 * TrainBuyBean through the presenter, and the callbacks returnAlipayOrder or returnWxpayOrder then
 * launch the matching payment SDK. A successful Alipay result is posted on train_out_trade_no,
 * which closes this screen and opens the success screen; token, type, studentId and selectPosition
 * are shared across these steps.
 */
package com.brileto.alingdu_parent.ui.feature.trainorder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.alipay.AlipayRequest;
import com.brileto.alingdu_parent.alipay.PayCallback;
import com.brileto.alingdu_parent.alipay.PayResult;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.EagleCourseAlipayOrder;
import com.brileto.alingdu_parent.bean.EagleCourseBuyWxpayOrder;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TrainBuyBean;
import com.brileto.alingdu_parent.bean.TrainInfo;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.ChildAdapter;
import com.brileto.alingdu_parent.ui.feature.paybook.paysuccess.PaySuccessActivity;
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

public class TrainOrderActivity extends BaseActivity<TrainOrderPresenter, TrainOrderModel> implements TrainOrderContract.View {
    /**
     * These view fields are filled by TrainOrderActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView ivBack;

    ImageView iv_wetchat_pay;
    ImageView iv_ali_pay;
    TextView tvBuy;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvPrice;
    RecyclerView rvChild;

    ChildAdapter childAdapter;
    private String token;
    /**
     * Starts empty and is replaced with the server list in returnMyChild, which hands the new list
     * to the adapter through setData.
     */
    private List<MyChildBean.MyChild> mMyChildList = new ArrayList<>();
    /**
     * Child ids in the same order as mMyChildList, so an index into it matches a grid position.
     */
    private  List<String> ids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_trainorder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The saved login token is read first because both requests below send it.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        getTrainInfo();

        //配置页面
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvChild.setLayoutManager(gridLayoutManager);
        // The adapter is built on the empty list so it already exists when returnMyChild calls
        // setData.
        childAdapter = new ChildAdapter(this, mMyChildList);
        rvChild.setAdapter(childAdapter);
        getChildList();
        tellPhone = SPUtils.getSharedStringData(this, "USERNAME");
        // 实例化微信支付
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        // Restores the last payment choice saved by onViewClicked; a value other than alipay or
        // wxpay leaves both icons as laid out, and the buy button then does nothing.
        this.type = SPUtils.getSharedStringData_PayType(mContext,"PAYTYPE");
        switch (type){
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
        }

        //监听支付成功返回消息
        mRxManager.on("train_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Reached when proceedPay posts a successful Alipay result on this tag: closes the
                // order screen and opens the payment success screen.
                finish();
                finish();
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                startActivity(intent);
            }
        });

        //监听孩子的选择
        mRxManager.on("select_childId", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
               // A child picked in the grid replaces the default chosen in returnMyChild; these
               // values are sent at purchase and saved in returnCheckOrder.
               studentId = tranBean.childrenId;
               selectPosition = tranBean.position;
            }
        });
    }

    private void getTrainInfo() {
        mPresenter.trainPayInfo(token);
    }

    private void getChildList() {
        mPresenter.getChildList(token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Click handler wired by the view binding for the back button, both payment rows and the buy
     * button. Choosing a payment row updates the icons and saves the choice under PAYTYPE, so the
     * next visit starts with it.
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
                SPUtils.setSharedStringData(mContext, "PAYTYPE",type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext,"PAYTYPE",type);
                break;
            case R.id.tv_buy:
                // Builds the order from token, phone, selected child and payment type; for example
                // type wxpay with child a calls wxpayRequest, whose reply arrives in
                // returnWxpayOrder.
                switch (type){
                    case "alipay":
                        mPresenter.alipayRequest(new TrainBuyBean(token,tellPhone,studentId,type));
                        break;
                    case "wxpay":
                        mPresenter.wxpayRequest(new TrainBuyBean(token,tellPhone,studentId,type));
                        // Only the WeChat path sets the shared AppConstant.PAY_WAY, here to 5.
                        AppConstant.PAY_WAY = 5;
                        break;
                }

                break;
            default:
                break;
        }
    }

    // 订单号
    String orderNo;
    //支付方式 alipay=支付宝支付 wxpay=微信支付
    private String type;
    //支付宝支付结果码
    private static final String ALIPAY_SUCCESS_CODE = "9000";

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * 处理支付结果
     */
    private void proceedPay(PayResult payResult) {

        String resultStatus = payResult.getResultStatus();
        // Only the success code is handled; any other status is dropped without a message.
        switch (resultStatus) {
            case ALIPAY_SUCCESS_CODE:
                //交易成功
                try {
                    // The result JSON's alipay_trade_app_pay_response.out_trade_no is read and
                    // logged before posting; if parsing fails the stack trace is printed and
                    // nothing is posted, so the success screen is not opened.
                    JSONObject jsonObject = new JSONObject(payResult.getResult());
                    JSONObject order = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = (String) order.get("out_trade_no");
                    LogUtils.loge("交易单号 = "+out_trade_no);
                    RxBus.getInstance().post("train_out_trade_no", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //微信支付相关变量
    private IWXAPI mWXAPI;

    /**
     * Asks the WeChat SDK first and, if it says no, falls back to scanning installed packages for
     * com.tencent.mm, ignoring case. It also replaces mWXAPI with a new instance, which
     * returnWxpayOrder then uses for sendReq.
     */
    private boolean isWeChatAppInstalled(Context context) {
        //注册APP的AppId
        mWXAPI = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        final IWXAPI msgApi = mWXAPI;
        //判断是否安装微信客户端
        if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();//获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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


    //-----------------逻辑处理部分------------------//
    @Override
    public void returnAlipayOrder(BaseResponse response) {
        LogUtils.loge("返回的支付宝订单信息为 alipayOrder = " + response);
        // On success the generic response.data is written back to JSON and read as
        // EagleCourseAlipayOrder.Data, giving typed access to the order number and signed order
        // string; on failure the server message is shown.
        if (response.success()) {
            //创建Gson对象
            Gson gson = new Gson();
            //返回的json数据转换为支付宝订单对象
            EagleCourseAlipayOrder.Data aliPay = gson.fromJson(gson.toJson(response.data), EagleCourseAlipayOrder.Data.class);
            orderNo = aliPay.getOrderNo();
            Log.e("订单号为 = ", orderNo);
            //使用支付宝加密字符串开启支付
            AlipayRequest.StartAlipay(this, aliPay.getReturnData(), new PayCallback() {
                @Override
                public void payResult(String data) {
                    PayResult payResult = new PayResult(data);
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    proceedPay(payResult);
                }
            });

        } else {
            ToastUtil.showShort(response.msg);
        }
    }

    /**
     * Phone number read from the USERNAME preference in initView and sent in every TrainBuyBean.
     */
    String tellPhone;
    @Override
    public void returnWxpayOrder(BaseResponse response) {
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + response);
        if (response.success()) {
            // If WeChat is missing, a one-button dialog is shown instead of starting payment; its
            // button only dismisses it.
            if (isWeChatAppInstalled(this)) {
                //创建Gson对象
                Gson gson = new Gson();
                //返回的json数据转换为微信订单对象
                EagleCourseBuyWxpayOrder.Data wxpay = gson.fromJson(gson.toJson(response.data), EagleCourseBuyWxpayOrder.Data.class);
                orderNo = wxpay.getOrderNo();
                // PayReq is filled from the server's returnData fields, with a fixed packageValue
                // of Sign=WXPay, and sent to the WeChat app through mWXAPI.
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = wxpay.returnData.partnerid;
                req.prepayId = wxpay.returnData.prepayid;
                req.nonceStr = wxpay.returnData.noncestr;
                req.timeStamp = wxpay.returnData.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = wxpay.returnData.sign;
                mWXAPI.sendReq(req);
            } else {
                SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_toast, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {

                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                singleDialog.dismiss();
                                break;
                            default:
                        }
                    }
                });
                singleDialog.show();
            }
        } else {
            ToastUtil.showShort(response.msg);
        }
    }

    @Override
    public void returnCheckOrder(BaseResponse response) {
        LogUtils.loge("支付校验结果" + response.toString());
        // Runs whether or not the response reports success: the selected child id is saved as
        // CHILD_ID and its grid position posted on choose_child before the screen closes.
        SPUtils.setSharedStringData(this, "CHILD_ID",studentId);
        RxBus.getInstance().post("choose_child",new TranBean(selectPosition));
        finish();
    }

    @Override
    public void returnErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }


    @Override
    public void returnTrainInfo(TrainInfo trainInfo) {
        ImageLoaderUtil.loadRoundImg(ivCover, trainInfo.getData().getImageUrl(), R.drawable.book_pic);
        tvBookName.setText(trainInfo.getData().getName());
        // The price is shown after a yuan sign, so a price of 99 displays as ￥99.
        tvPrice.setText("￥"+trainInfo.getData().getPrice());
    }

    String studentId;
    /**
     * Grid position of the selected child; stays 0 until a child list arrives or the user picks
     * one.
     */
    private int selectPosition = 0;

    @Override
    public void returnMyChild(MyChildBean myChildBean) {
        LogUtils.loge("返回的我的孩子数据"+myChildBean.toString());
        mMyChildList = myChildBean.data;
        childAdapter.setData(mMyChildList);
        // ids is rebuilt in list order each time, so it never holds children from an earlier
        // response.
        ids.clear();
        for (MyChildBean.MyChild child:mMyChildList) {
             ids.add(child.childrenId);
        }

        // With no children the method returns early and studentId keeps its earlier value, which
        // is null if none was ever chosen.
        if (ids.isEmpty()) {
            return;
        }
        // The first child becomes the default, so for ids [a, b, c] studentId is a and
        // selectPosition is 0; this also overrides any pick made before the list arrived.
        studentId = ids.get(0);
        selectPosition = ids.indexOf(studentId);
        LogUtils.loge("默认位置 = "+selectPosition);
         LogUtils.loge("ids = "+ids.toString()+" id = "+studentId);
    }
}
