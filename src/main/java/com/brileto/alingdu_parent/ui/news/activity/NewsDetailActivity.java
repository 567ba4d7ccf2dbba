/*
 * Shows an education news web page inside an AgentWeb view and offers sharing to WeChat, WeChat
 * Moments, QQ and QZone. initView wires the back and share buttons and reads the page URL and
 * share id from the Intent. It then requests share content with type code "3" and starts loading
 * the page. returnShareContent later stores the share title, text and image in mData. The share
 * button does nothing until mData is set, and each share method uses the page URL as its link.
 */
package com.brileto.alingdu_parent.ui.news.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import com.brileto.alingdu_parent.ui.news.contract.ActivityDetailContract;
import com.brileto.alingdu_parent.ui.news.model.ActivityDetailModel;
import com.brileto.alingdu_parent.ui.news.presenter.ActivityDetailPresenter;
import com.brileto.alingdu_parent.widget.ShareWindow;

import java.util.HashMap;

/**
 * 教育资讯详情
 */

public class NewsDetailActivity extends BaseActivity<ActivityDetailPresenter, ActivityDetailModel> implements ActivityDetailContract.View, View.OnClickListener {
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_share)
    TextView tv_share;
    private ShareWindow mShareWindow;
    /**
     * Assigned in initView and used without a null check by the key and lifecycle overrides.
     */
    private AgentWeb mAgentWeb;
    private String mEducationNewsInfoUrl;
    /**
     * Null until returnShareContent runs; onClick checks it before opening the share popup.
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
        mEducationNewsInfoUrl = getIntent().getStringExtra("educationNewsInfoUrl");
        String shareId = getIntent().getStringExtra("shareId");
        // The reply comes back later through returnShareContent, so an early tap on share has no
        // effect.
        mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(), "3", shareId));
        LogUtils.loge("教育资讯url" + mEducationNewsInfoUrl);

        // MATCH_PARENT (-1) in both directions makes the web view fill ll_container; go() starts
        // loading the news URL.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(ll_container, new LinearLayout.LayoutParams(-1, -1))
//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(mEducationNewsInfoUrl);
    }

    /**
     * 先交给AgentWeb处理按键（如网页回退），未处理时走默认逻辑。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: after following one link in the page, Back is consumed here and returns to the
        // first page. With no history left, the default handling runs and Back finishes the
        // activity.
        return mAgentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {

        // The web view pauses before the activity; onResume resumes it first in the same way.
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

        // The web view is destroyed after the base class onDestroy has run.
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
                // Example: tapping share before the content arrives breaks out here with no popup,
                // so the platform handlers below never see a null mData.
                if (mData == null) {
                    break;
                }
                //弹出分享窗口，根据点击的平台进行分享
                mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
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
                            default:
                                break;
                        }
                    }
                });
                // Anchored to the tapped share view, at the bottom with no offset.
                mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }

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

    /**
     * 分享到微信
     */
    private void shareToWetchat() {
        // Relies on mData being non-null, which onClick ensures before the popup can open.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mEducationNewsInfoUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        //设置平台
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }

    /**
     * 分享到朋友圈
     */
    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mEducationNewsInfoUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mEducationNewsInfoUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(QQ.NAME);
        oks.show(mContext);
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQZone() {
        // QZone is shared through the platform API directly instead of OnekeyShare, with the page
        // URL set as the site URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mData.shareTitle);
        sp.setText(mData.shareContent);
        sp.setImageUrl(mData.shareImage);
        sp.setSiteUrl(mEducationNewsInfoUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        // Only success is reported to the user, with a "share succeeded" toast; errors and
        // cancellations are silent.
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
        LogUtils.loge("返回的分享数据" + shareContentBean.toString());
        // If the response has no data, mData stays null and the share button stays inert.
        mData = shareContentBean.data;
    }
}
