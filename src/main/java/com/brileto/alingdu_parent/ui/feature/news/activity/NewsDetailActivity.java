/*
 * Shows an article URL from the "educationNewsInfoUrl" intent extra in an AgentWeb view placed
 * inside ll_container, and lets the user share it. initView first asks the presenter for share
 * content, passing type "3" and the "shareId" extra, and then starts the page load. The answer
 * comes back in returnShareContent, which stores it in mData. The share button opens a ShareWindow
 * whose platform buttons call one of four share methods, each reading mData and using the article
 * URL as the link. Pause, resume, destroy and key events are forwarded to AgentWeb.
 */
package com.brileto.alingdu_parent.ui.feature.news.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.just.library.AgentWeb;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.ui.feature.news.contract.ActivityDetailContract;
import com.brileto.alingdu_parent.ui.feature.news.model.ActivityDetailModel;
import com.brileto.alingdu_parent.ui.feature.news.presenter.ActivityDetailPresenter;
import com.brileto.alingdu_parent.widget.ShareWindow;

import java.util.HashMap;

public class NewsDetailActivity extends BaseActivity<ActivityDetailPresenter, ActivityDetailModel> implements ActivityDetailContract.View, View.OnClickListener {
    private static final String TAG = "NewsDetailActivity";

    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private AgentWeb mAgentWeb;
    private ShareWindow mShareWindow;
    private String mEducationNewsInfoUrl;
    /**
     * Null until returnShareContent runs; while it is null the ShareWindow listener ignores every
     * button but cancel, which keeps the share methods from dereferencing it.
     */
    private ShareContentBean.ShareContent mData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_newsdetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        //接收要跳转的url
        mEducationNewsInfoUrl = getIntent().getStringExtra("educationNewsInfoUrl");
        Log.e(TAG, "mEducationNewsInfoUrl = " + mEducationNewsInfoUrl);
        String shareId = getIntent().getStringExtra("shareId");
        // The share content is requested before the page is loaded, and its result comes back
        // through returnShareContent rather than as a return value.
        mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(), "3", shareId));
        LogUtils.loge("教育资讯url" + mEducationNewsInfoUrl);
        // Passing -1 for both LayoutParams dimensions means MATCH_PARENT, so the web view fills
        // ll_container; go loads mEducationNewsInfoUrl right away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(mEducationNewsInfoUrl);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first; only keys it does not consume reach the activity's default
        // handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                //分享
                mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until share content has arrived, every button except cancel does nothing
                        // and the window stays open.
                        if (mData == null && v.getId() != R.id.tv_cancel) {
                            return;
                        }
                        switch (v.getId()) {
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.iv_friends:
                                shareToFriends();
                                break;
                            case R.id.iv_qzone:
                                shareToQZone();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                // showAtLocation uses the tapped view for its window and places the popup at the
                // bottom with zero offsets.
                mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    private void shareToWetchat() {
        // The Wechat.NAME share here and the WechatMoments.NAME share in shareToFriends pass the
        // article link through setUrl, while shareToQQ passes it through setTitleUrl.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);

        oks.setUrl(mEducationNewsInfoUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(Wechat.NAME);
        // 以Activity或View形式显示分享列表
        oks.show(mContext);
    }

    private void shareToQQ() {
        {
            OnekeyShare oks = new OnekeyShare();
            oks.setImageUrl(mData.shareImage);
            oks.setTitleUrl(mEducationNewsInfoUrl);
            oks.setText(mData.shareContent);
            oks.setTitle(mData.shareTitle);

            oks.setPlatform(QQ.NAME);
            // 以Activity或View形式显示分享列表
            oks.show(mContext);

        }
    }

    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);

        oks.setUrl(mEducationNewsInfoUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        // 以Activity或View形式显示分享列表
        oks.show(mContext);
    }


    private void shareToQZone() {
        // QZone sharing does not use OnekeyShare. It fills Platform.ShareParams with the article
        // URL as site URL and calls share on the platform directly. Only success gives feedback,
        // through a toast; errors and cancels are ignored.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mData.shareTitle);//分享标题
        sp.setText(mData.shareContent);//分享内容
        sp.setImageUrl(mData.shareImage);//图片地址URL
        sp.setSiteUrl(mEducationNewsInfoUrl);//在QQ空间分享产生新的消息卡片
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        //添加一个回调，分享后的操作
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qzone.share(sp);
    }

    @Override
    public void returnShareContent(ShareContentBean shareContentBean) {
        Log.e(TAG, "返回的分享数据 shareContentBean = " + shareContentBean);
        LogUtils.loge("返回的分享数据" + shareContentBean.toString());
        // shareContentBean must not be null, since the log line above calls toString on it; a null
        // data field leaves mData null and the share buttons inert.
        mData = shareContentBean.data;
    }
}
