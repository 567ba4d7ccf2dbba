/*
 * Runs the checkout screen for a book order. It creates the order from the incoming book id, shows
 * the order's books and prices and the default delivery address, and starts an Alipay or WeChat
 * payment. Each request goes through mPresenter, and its answer comes back through one of the
 * return callbacks, so the steps chain: addOrder leads to returnAddOrder, which stores orderNo and
 * asks for the book list. orderNo, hasAddress and type are shared state read by the click handler,
 * and payment is refused until an address reply has set hasAddress. A payment check reply closes
 * the screen and opens the success screen.
 */
package com.brileto.alingdu_parent.ui.feature.paybook;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.brileto.alingdu_parent.bean.AddOrder;
import com.brileto.alingdu_parent.bean.AddOrderBean;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.deleteorder.ItemRemoveRecyclerView;
import com.brileto.alingdu_parent.ui.feature.paybook.deleteorder.OnItemClickListener;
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

public class SettlementActivity extends BaseActivity<SettlementPresenter, SettlementModel> implements SettlementContract.View {
    @BindView(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView iv_ali_pay;//支付宝图片
    @BindView(R.id.iv_wetchat_pay)
    ImageView iv_wetchat_pay;//微信图片
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_msg)
    LinearLayout rlMsg;
    @BindView(R.id.bt_repay)
    Button btRepay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    ItemRemoveRecyclerView itemRemoveRecyclerView;
    @BindView(R.id.tv_bookPrice)
    TextView tvBookPrice;
    @BindView(R.id.tv_deliverPrice)
    TextView tvDeliverPrice;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.rl_address_no)
    RelativeLayout rlAddressNo;
    /**
     * Login token read from shared preferences and passed with every presenter request.
     */
    String mToken;
    SettlementAdapter bookOrderAdapter;

    private IWXAPI mWXAPI;

    /**
     * Selected payment method, "wxpay" or "alipay". It is saved under PAYTYPE, so the choice
     * carries over to the next visit, and it is sent as the pay type in the payment request.
     */
    private String type;
    /**
     * Backing list handed to the adapter. The adapter keeps this same list and refills it in
     * place, so it always holds what is on screen.
     */
    List<BookOrder.BookList> bookOrderList = new ArrayList<>();
    /**
     * Server order number set by returnAddOrder and used for payment, book removal and the pushed
     * check. It stays null when no bookId extra arrived.
     */
    String orderNo;
    /**
     * Gates the pay button. It stays false until returnDefaultAddress reports an address.
     */
    boolean hasAddress = false;
    String bookId;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address on every resume. An address added in AddressListActivity then shows,
        // and hasAddress updates, when the user comes back.
        mPresenter.getAddress(mToken);
    }

    @Override
    protected void onPause() {
        // Turns off the transition animation when this screen is covered or closed.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and routes their clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");

        // A new order is created only when a bookId extra is present. Without it no order or book
        // list is requested, and orderNo stays null.
        bookId = getIntent().getStringExtra("bookId");
        if (bookId != null)
            mPresenter.addOrder(new AddOrderBean(mToken, bookId));


        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        // Restores the last chosen method. Only the exact strings "wxpay" and "alipay" set the
        // icons; any other value leaves the layout's defaults, and the pay button then does
        // nothing.
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        switch (type) {
            case "wxpay"://微信
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
            case "alipay"://支付宝
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
        }

        //服务器下发的全局支付结果消息通知（支付宝或者微信）
        mRxManager.on("hotPush_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, orderNo));
            }
        });

        itemRemoveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookOrderAdapter = new SettlementAdapter(this, bookOrderList);
        itemRemoveRecyclerView.setAdapter(bookOrderAdapter);
        itemRemoveRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                //调用移除订单接口
                int bookId = bookOrderAdapter.datas.get(position).bookId;
                // The row is removed locally straight away. On success, returnRemoveBook later
                // reloads the list from the server.
                mPresenter.removeBook(new GetRemoveBookBean(mToken, orderNo, bookId));
                //移除item
                bookOrderAdapter.removeItem(position);
            }
        });
    }

    /**
     * Handles every click wired by the view binding. Choosing a method updates both icons and
     * saves the choice. Paying needs hasAddress and sends the token, method and orderNo.
     */
    public void onViewClicked(View view) {//--------------------------------控件的点击事件
        switch (view.getId()) {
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
            case R.id.bt_pay://确认支付
                switch (type) {
                    case "wxpay"://微信
                        if (hasAddress) {
                            mPresenter.wxpayRequest(new GetAlipayBean(mToken, type, orderNo));
                            // Only the WeChat path sets PAY_WAY; the Alipay path leaves it as it
                            // was.
                            AppConstant.PAY_WAY = 3;
                        } else {
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                    case "alipay"://支付宝
                        if (hasAddress) {
                            mPresenter.alipayRequest(new GetAlipayBean(mToken, type, orderNo));
                        } else {
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_repay://取消支付
                finish();
                break;
            case R.id.rl_msg://跳转到地址列表界面
                // Both address views open the address list, and onResume picks up any change on
                // return.
                startActivity(AddressListActivity.class);
                break;
            case R.id.rl_address_no:
                startActivity(AddressListActivity.class);
                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        // Closes the loading dialog; showLoading here opens none.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnAddOrder(AddOrder addOrder) {//返回添加订单
        LogUtils.loge("添加订单-addOrder = " + addOrder);
        // The number is stored before the list request, since payment and removal read orderNo
        // later.
        orderNo = addOrder.data.orderNo;
        //调用查询订单接口
        mPresenter.getBookList(new TokenBean(mToken));
    }

    @Override
    public void returnBookOrder(BookOrder bookOrder) {//----------返回订单列表
        LogUtils.loge("订单列表-bookOrder = " + bookOrder);
        // The rows are replaced only when both data and bookList are present. The prices are set
        // whenever data is present; for example, bookPrice 20 shows as "￥: 20元".
        if (bookOrder.data != null && bookOrder.data.bookList != null)
            bookOrderAdapter.setData(bookOrder.data.bookList);
        if (bookOrder.data != null) {
            tvBookPrice.setText("￥: " + bookOrder.data.bookPrice + "元");
            tvDeliverPrice.setText("￥: " + bookOrder.data.deliverPrice + "元");
            tvTotalPrice.setText("应付金额: " + bookOrder.data.totalPrice + "元");
        }
    }

    @Override
    public void returnAlipayOrder(AlipayOrder alipayOrder) {//-----------------------返回支付宝的支付
        LogUtils.loge("返回的支付宝订单信息为 = " + alipayOrder.data);
        // code is compared as a string. Any value other than "200" shows the server message and
        // starts no payment.
        if (alipayOrder.code.equals("200")) {
            LogUtils.loge("alipayOrder为 = " + alipayOrder.toString());
            // alipayOrder.data goes to the SDK as the order string. The callback gets the raw
            // result, which PayResult splits into a status and a result body.
            AlipayRequest.StartAlipay(this, alipayOrder.data, new PayCallback() {
                @Override
                public void payResult(String result) {
                    PayResult payResult = new PayResult(result);
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            ToastUitl.showShort(alipayOrder.msg);
        }
    }

    /**
     * Only status "9000" leads to a server check; any other status is ignored, so the screen stays
     * as it is. For example, a result body {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}}
     * sends a check for A1.
     */
    private void proceedPay(PayResult pr) {
        String resultStatus = pr.getResultStatus();

        // 只有resultStatus为"9000"时才去后台校验订单
        switch (resultStatus) {
            case "9000":
                try {
                    JSONObject jsonObject = new JSONObject(pr.getResult());
                    JSONObject alipay_trade_app_pay_response = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = (String) alipay_trade_app_pay_response.get("out_trade_no");
                    LogUtils.loge("交易单号" + out_trade_no);
                    //调用查询后台检查订单支付状态
                    mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, out_trade_no));
                } catch (JSONException e) {
                    // A result body that fails to parse is only printed, and no check is sent.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void returnWxpayOrder(WxpayOrder wxpayOrder) {//--------------------返回微信的支付
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + wxpayOrder);
        LogUtils.loge("返回的微信订单信息为" + wxpayOrder.toString());
        if (wxpayOrder.code.equals("200")) {//拉起微信支付
            // The WeChat request is sent only when the app is found. Otherwise a one-button dialog
            // is shown, which closes on its sure button.
            boolean wxAppInstalled = isWeChatAppInstalled(SettlementActivity.this);
            if (wxAppInstalled) {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = wxpayOrder.data.partnerid;
                request.prepayId = wxpayOrder.data.prepayid;
                request.nonceStr = wxpayOrder.data.noncestr;
                request.timeStamp = wxpayOrder.data.timestamp;
                // packageValue is the fixed value the WeChat SDK takes for app payment. The other
                // fields come from the server's prepay reply.
                request.packageValue = "Sign=WXPay";
                request.sign = wxpayOrder.data.sign;
                mWXAPI.sendReq(request);
            } else {
                SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_no_weixin, R.id.dialog_sure);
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
        } else {
            ToastUitl.showShort(wxpayOrder.msg);
        }
    }

    //检查微信是否已被安装
    private boolean isWeChatAppInstalled(Context context) {
        mWXAPI = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        // Returns true when the SDK reports the app installed and its API supported. Otherwise it
        // scans the installed packages for the WeChat package name, ignoring case, so an installed
        // app still counts even when the API check failed.
        if (mWXAPI.isWXAppInstalled() && mWXAPI.isWXAppSupportAPI()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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

    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {//------------返回支付校验
        LogUtils.loge("支付校验结果 response = " + baseResponse.toString());
        LogUtils.loge("支付校验结果" + baseResponse.toString());

        // Any check reply, whatever its content, closes this screen and opens the success screen;
        // the reply is only logged.
        finish();
        startActivity(new Intent(mContext, PaySuccessActivity.class));
    }

    @Override
    public void returnDefaultAddress(DefaultAddress defaultAddress) {//--------------获取首页地址
        LogUtils.loge("获取地址-defaultAddress" + defaultAddress);
        // A null data field leaves hasAddress and both panels as they were. After a non-null
        // reply, exactly one of rlMsg (address shown) and rlAddressNo (prompt to add one) is
        // visible.
        if (defaultAddress.data != null) {
            hasAddress = defaultAddress.data.hasAddress;
            if (hasAddress) {
                DefaultAddress.AddressInfo address = defaultAddress.data.getAddressInfo();
                rlMsg.setVisibility(View.VISIBLE);
                rlAddressNo.setVisibility(View.GONE);
                LogUtils.loge("获取地址-address = " + address.getUserAddress());
                tvName.setText("收货人 : " + address.getUserName());
                tvAddress.setText("收货地址 : " + address.getUserAddress());
                tvPhone.setText(address.getUserPhone());
            } else {
                rlAddressNo.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnRemoveBook(BaseResponse baseresponse) {//移除订单
        // On success the list is fetched again, so books and prices match the server. On failure
        // the row already removed locally stays gone, and only the message is shown.
        if (baseresponse.success()) {
            ToastUitl.showShort(baseresponse.msg);
            mPresenter.getBookList(new TokenBean(mToken));
        } else {
            ToastUitl.showShort(baseresponse.msg);
        }
    }

    @Override
    public void returnErrorTip(String errorTip) {
        ToastUitl.showShort(errorTip);
    }
}
