/*
 * Runs the settings screen: feedback, upgrade check, cache clearing, sharing the app and logging
 * out. initView asks the presenter for share content at once and hooks every row to one click
 * handler, which branches on the view id. The share text and links arrive later through
 * returnShareContent and are kept in mData, which the share window and the four share helpers
 * read. Until that data arrives, only the window's cancel button reacts. Logging out goes through
 * the presenter, and its answer closes the open activities before opening the login screen.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.ui.main.activity.LoginActivity;
import com.brileto.alingdu_parent.ui.mine.contract.SettingContract;
import com.brileto.alingdu_parent.ui.mine.model.SettingModel;
import com.brileto.alingdu_parent.ui.mine.presenter.SettingPresenter;
import com.brileto.alingdu_parent.widget.ShareWindow;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;
    @Bind(R.id.tv_cacheSize)
    TextView tv_cacheSize;
    @Bind(R.id.bt_login_out)
    Button bt_login_out;
    private String test = "photo/snapshot/201409/445ccc773fe841f26fb3f419.jpg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Kept in a field so the window's own listener can dismiss it on cancel. Each tap on the share
     * row builds a new window that replaces it.
     */
    private ShareWindow mShareWindow;
    /**
     * Null until returnShareContent runs. The share helpers dereference it without checks, so they
     * depend on the guard in share().
     */
    private AppShareBean.AppShare mData;

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Fetched once, when the screen opens. Nothing fetches it again, so if the request fails,
        // mData stays null and sharing does nothing on this screen.
        mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(), "4", "4"));
        ll_about.setOnClickListener(this);
        ll_check.setOnClickListener(this);
        ll_clear_cache.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        bt_login_out.setOnClickListener(this);
        // If the size cannot be computed, the exception is only printed and the label keeps
        // whatever text the layout gives it.
        try {
            String totalCacheSize = ACache.getTotalCacheSize(mContext);
            tv_cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v) {
        // One handler serves five rows and the logout button. Any other id falls through the
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_check:  //Bugly检查更新
                // The upgrade check is handed entirely to Bugly's Beta module. This screen gets no
                // result back.
                Beta.checkUpgrade();
                break;
            case R.id.ll_clear_cache:
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setMessage("确定要清除缓存吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label is set to a fixed "0MB" rather than being measured again after
                        // clearing.
                        ACache.clearAllCache(mContext);
                        tv_cacheSize.setText("0MB");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.ll_share:
                share(v);
                break;
            case R.id.ll_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.bt_login_out:
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setMessage("确定要退出登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the request is sent here. Navigation waits for returnLoginOut, so
                        // nothing changes on screen until the presenter answers.
                        mPresenter.loginOutRequest(AppApplication.getToken());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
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
        // Presenter errors appear as a short toast. The two loading callbacks above do nothing.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginOut(BaseResponse baseResponse) {
        // The stack is cleared before LoginActivity is started, so the new screen is not among the
        // activities that get finished.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void returnShareContent(AppShareBean shareContentBean) {
        LogUtils.loge("返回的分享数据" + shareContentBean.toString());
        // Only the data part is kept. The share helpers read its title, text, image and link
        // fields.
        mData = shareContentBean.data;
    }

    private void share(View v) {
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until share data has arrived, every button except cancel is ignored. This keeps
                // the helpers below from reading a null mData.
                if (mData == null && view.getId() != R.id.tv_cancel) {
                    return;
                }
                switch (view.getId()) {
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
                }
            }
        });
        // Shown at the bottom of the window that holds the tapped row, with no offset.
        mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    //分享给微信好友
    private void shareToWetchat() {
        // setPlatform chooses the target. This helper and the next two copy the same four fields
        // from mData and differ only in that one call.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);

    }

    //分享到朋友圈
    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }

    //分享给QQ
    private void shareToQQ() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(QQ.NAME);
        oks.show(mContext);
    }

    //分享到QQ空间
    private void shareToQZone() {
        // QQ zone is shared through the platform API with ShareParams instead of OnekeyShare, and
        // the link goes in as the site URL. The result callbacks below are empty, so success,
        // failure and cancel all pass silently.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mData.shareTitle);
        sp.setText(mData.shareContent);
        sp.setImageUrl(mData.shareImage);
        sp.setSiteUrl(mData.linkUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        qzone.share(sp);
    }
}
