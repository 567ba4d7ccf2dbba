/*
 * Shows an existing order for payment: the ordered books and prices, the default delivery address,
 * and a choice between Alipay and WeChat Pay. initView reads the token and order number, asks the
 * presenter for the order and restores the last payment method, while onResume reloads the address
 * each time the screen returns. The presenter answers through the return* callbacks, which fill
 * the list, prices and address and set hasAddress. The pay button only sends a request while
 * hasAddress is true. The server's payment order then starts the Alipay or WeChat client, and the
 * result is sent back for a server check before PaySuccessActivity opens.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.settlement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.alipay.AlipayRequest;
import com.brileto.alingdu_parent.alipay.PayCallback;
import com.brileto.alingdu_parent.alipay.PayResult;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.MyOrderSettlementBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.alingdu_parent.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Also registers as refresh and load-more listener, but both callbacks are empty, so the list is
 * loaded once per initView.
 */
public class MyOrderSettlementActivity extends BaseActivity<MyOrderSettlementPresenter, MyOrderSettlementModel>
        implements MyOrderSettlementContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView iv_ali_pay;
    @BindView(R.id.iv_wetchat_pay)
    ImageView iv_wetchat_pay;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_msg)
    LinearLayout rlMsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bookPrice)
    TextView tvBookPrice;
    @BindView(R.id.tv_deliverPrice)
    TextView tvDeliverPrice;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.rl_address_no)
    RelativeLayout rlAddressNo;

    /**
     * Created and registered in initView; returnWxpayOrder sends the WeChat payment request
     * through it.
     */
    private IWXAPI mWXAPI;

    /**
     * Holds "alipay" or "wxpay" and is saved under PAYTYPE when changed; for any other value
     * neither branch of the pay switch matches and tapping pay does nothing.
     */
    private String type;//支付方式

    MyOrderSettlementAdapter myOrderSettlementAdapter;
    /**
     * The adapter keeps this same list object, and its setData clears and refills it in place.
     */
    List<BookOrder.BookList> bookOrderList = new ArrayList<>();

    /**
     * Login token read from SharedPreferences under "TOKEN"; it is sent with every presenter
     * request.
     */
    String mToken;
    /**
     * Read from the "OrderNo" intent extra; used to load the order, to request payment and to
     * verify a WeChat payment.
     */
    String orderNo;//当前订单编号

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder_settlement;
    }

    /**
     * Stays false until returnDefaultAddress reports an address, so tapping pay before that answer
     * arrives only shows the empty-address toast.
     */
    boolean hasAddress = false;//是否有默认地址

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        orderNo = getIntent().getStringExtra("OrderNo");

        // The adapter is bound to the still-empty list first, so returnBookOrder only has to
        // refill it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myOrderSettlementAdapter = new MyOrderSettlementAdapter(this, bookOrderList);
        recyclerView.setAdapter(myOrderSettlementAdapter);

        // The answer arrives in returnBookOrder.
        mPresenter.getMyOrderList(new MyOrderSettlementBean(mToken, orderNo));

        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        // Registers the app id with WeChat so that later payment requests through mWXAPI are
        // accepted.
        mWXAPI.registerApp("YOUR_WX_APP_ID");

        // 获取上次付款的付款方式
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // Only the two known values change the icons; otherwise the layout's default icons stay.
        switch (type) {
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
        }

        // 监控本activity支付完成（广播）
        mRxManager.on("myOrder_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The event's Boolean is ignored; the check uses this screen's orderNo, whereas
                // the Alipay path checks the out_trade_no parsed from the payment result.
                mPresenter.checkOrderRequest(new CheckAliPayBean(mToken,orderNo));
            }
        });

    }

    /**
     * Reloading on every resume makes an address added or chosen in AddressListActivity show up
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取默认地址
        mPresenter.getAddress(mToken);
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 turns off the transition animation when this screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the six clickable views to onViewClicked
        // through MyOrderSettlementActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Choosing a method updates both icons and saves the choice, so the next settlement screen
     * starts with it; pay then checks the method first and the address second.
     */
    @OnClick({R.id.ll_aliPay, R.id.ll_wechat_pay, R.id.bt_pay, R.id.iv_back, R.id.rl_msg, R.id.rl_address_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay:
                // 支付宝
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                // 微信支付
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.bt_pay:
                // 确认支付
                switch (type) {
                    case "alipay":
                        if (hasAddress) {
                            // 支付宝
                            mPresenter.alipayRequest(new GetAlipayBean(mToken, type, orderNo));
                        } else {
                            // 没有默认地址
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                    case "wxpay":
                        if (hasAddress) {
                            // 微信支付
                            mPresenter.wxpayRequest(new GetAlipayBean(mToken, type, orderNo));
                            // Only the WeChat path sets PAY_WAY; the Alipay path leaves it
                            // unchanged.
                            AppConstant.PAY_WAY = 2;
                        } else {
                            // 没有默认地址
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                }
                break;
            case R.id.iv_back:
                // 返回
                finish();
                break;
            // Both the filled address row and the empty placeholder open the address list;
            // onResume reloads the address afterwards.
            case R.id.rl_msg:
                // 选择地址
                startActivity(AddressListActivity.class);
                break;
            case R.id.rl_address_no:
                // 选择地址
                startActivity(AddressListActivity.class);
                break;
        }
    }


    @Override
    public void showLoading(String title) {

    }


    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    public void returnBookOrder(BookOrder bookOrder) {
        LogUtils.loge("订单列表-bookOrder = " + bookOrder);
        // The list is replaced only when a book list came back, so a response without data keeps
        // the rows already shown.
        if (bookOrder.data != null && bookOrder.data.bookList != null) {
            myOrderSettlementAdapter.setData(bookOrder.data.bookList);
        }

        if (bookOrder.data != null) {
            // Prices are shown as sent by the server; for example bookPrice 12.5 becomes "￥:
            // 12.5元".
            tvBookPrice.setText("￥: " + bookOrder.data.bookPrice + "元");
            tvDeliverPrice.setText("￥: " + bookOrder.data.deliverPrice + "元");
            tvTotalPrice.setText("应付金额: " + bookOrder.data.totalPrice + "元");
        }
    }

    @Override
    public void returnRemoveBook(BaseResponse baseResponse) {

    }

    @Override
    public void returnAlipayOrder(AlipayOrder alipayOrder) {
        LogUtils.loge("返回的支付宝订单信息为 = " + alipayOrder.data);
        // Only code "200" starts the Alipay client; any other code shows the server's msg.
        if (alipayOrder.code.equals("200")) {
            LogUtils.loge("alipayOrder为 = " + alipayOrder.toString());
            // 调用支付宝
            AlipayRequest.StartAlipay(MyOrderSettlementActivity.this, alipayOrder.data, new PayCallback() {
                @Override
                public void payResult(String payResult) {
                    PayResult pr = new PayResult(payResult);
                    LogUtils.loge("支付返回结果" + pr.toString());
                    proceedPay(pr);
                }
            });
        } else {
            ToastUitl.showShort(alipayOrder.msg);
        }
    }

    /**
     * Only resultStatus "9000" leads to a server check; every other status returns without any
     * message. For a result such as {"alipay_trade_app_pay_response":{"out_trade_no":"A1",...}} it
     * sends CheckAliPayBean(mToken, "A1"). If the JSON cannot be parsed, only the stack trace is
     * printed and no check is made.
     */
    private void proceedPay(PayResult pr) {
        String resultStatus = pr.getResultStatus();
        switch (resultStatus) {
            case "9000":
                // 支付成功，向服务端校验交易单号
                try {
                    JSONObject jsonObject = new JSONObject(pr.getResult()).getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = (String) jsonObject.get("out_trade_no");
                    LogUtils.loge("交易单号" + out_trade_no);
                    mPresenter.checkOrderRequest(new CheckAliPayBean(mToken,out_trade_no));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void returnWxpayOrder(WxpayOrder wxpayOrder) {
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + wxpayOrder);
        LogUtils.loge("返回的微信订单信息为" + wxpayOrder.toString());
        // As with Alipay, only code "200" goes on, and otherwise the server's msg is shown.
        if (wxpayOrder.code.equals("200")) {// 后端自定义状态码
            if (isWeChatAppInstalled(this)) {
                // The request is built from the server's prepay data, with packageValue fixed to
                // "Sign=WXPay"; completion comes back through the "myOrder_out_trade_no" event
                // registered in initView.
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = wxpayOrder.data.partnerid;

                req.prepayId = wxpayOrder.data.prepayid;
                req.nonceStr = wxpayOrder.data.noncestr;
                req.timeStamp = wxpayOrder.data.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = wxpayOrder.data.sign;
                mWXAPI.sendReq(req);
            } else {
                // 微信未安装
                SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_no_weixin, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                singleDialog.dismiss();
                                break;
                        }
                    }
                });
                singleDialog.show();
            }
        } else {
            ToastUitl.showShort(wxpayOrder.msg);
        }
    }

    /**
     * Asks the WeChat SDK first (installed and API supported). If that fails, it scans the
     * installed packages for the name com.tencent.mm, ignoring case, and returns false only when
     * neither check succeeds. It also assigns mWXAPI a new instance, and returnWxpayOrder then
     * sends its request through that instance.
     */
    private boolean isWeChatAppInstalled(Context context) {
        mWXAPI = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (mWXAPI.isWXAppInstalled() && mWXAPI.isWXAppSupportAPI()) {
            return true;
        }
        // 退而检查已安装的应用中是否有微信
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                if (name.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {
        LogUtils.loge("支付校验结果 response = " + baseResponse.toString());
        LogUtils.loge("支付校验结果" + baseResponse.toString());
        // The response is only logged. Because this screen finishes before PaySuccessActivity
        // starts, going back from the success screen does not return here.
        finish();
        startActivity(new Intent(mContext, PaySuccessActivity.class));
    }


    @Override
    public void returnDefaultAddress(DefaultAddress defaultAddress) {
        LogUtils.loge("获取地址-defaultAddress" + defaultAddress);
        // With no data, hasAddress and both address rows keep their previous state.
        if (defaultAddress.data != null) {
            hasAddress = defaultAddress.data.hasAddress;
            // Exactly one of the two rows is shown: the filled address row or the "no address"
            // placeholder.
            if (hasAddress) {
                // 有默认地址
                DefaultAddress.AddressInfo address = defaultAddress.data.getAddressInfo();
                rlMsg.setVisibility(View.VISIBLE);
                rlAddressNo.setVisibility(View.GONE);
                LogUtils.loge("获取地址-address = "+address.getUserAddress());
                tvName.setText("收货人 : " + address.getUserName());
                tvAddress.setText("收货地址 : " + address.getUserAddress());
                tvPhone.setText(address.getUserPhone());
            } else {
                rlAddressNo.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
            }
        }
    }
}
