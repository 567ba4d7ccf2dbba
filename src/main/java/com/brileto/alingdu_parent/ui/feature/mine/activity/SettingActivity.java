/*
 * Runs the settings screen: logout, the about page, the update check, cache size display and
 * clearing, and sharing the app to WeChat, WeChat Moments, QQ and QZone. initView requests the
 * share content from the presenter and routes clicks on all five rows to one handler. The response
 * is kept in mData, which every share method reads, so sharing can proceed only once it has
 * arrived. Logout is confirmed in a dialog and sent through the presenter; on its response,
 * returnLoginOut closes every activity and opens the login screen. Presenter errors appear as
 * short toasts.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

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
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.ui.feature.aboutus.AboutActivity;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.feature.mine.contract.SettingContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.SettingPresenter;
import com.brileto.alingdu_parent.ui.model.SettingModel;
import com.brileto.alingdu_parent.widget.ShareWindow;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.tv_cacheSize)
    TextView tv_cacheSize;
    @BindView(R.id.bt_login_out)
    Button bt_login_out;
    /**
     * Rebuilt on each tap of the share row and kept in a field so that the cancel button can
     * dismiss the current window.
     */
    private ShareWindow mShareWindow;
    private String test = "photo/snapshot/201409/445ccc773fe841f26fb3f419.jpg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Null until returnShareContent runs; the share window's click handler checks it before
     * calling any share method.
     */
    private AppShareBean.AppShare mData;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Requests the share content as the screen opens, ahead of any tap on the share row, then
     * registers the row clicks and shows the cache size.
     */
    @Override
    public void initView() {
        //设置顶部标题
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21; older devices use a plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        //内容分享
        mPresenter.shareContentRequest(new GetShareBean(AppApplication.getToken(),"4","4"));
        ll_about.setOnClickListener(this);
        ll_check.setOnClickListener(this);
        ll_clear_cache.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        bt_login_out.setOnClickListener(this);
        // Reads the total cache size as ready-made display text; if reading throws, the label
        // keeps whatever it already showed.
        try {
            String totalCacheSize = ACache.getTotalCacheSize(mContext);
            tv_cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login_out://退出登录
                new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setMessage("确定要退出登录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The screen stays open here; leaving happens in returnLoginOut
                                // once the presenter responds.
                                mPresenter.loginOutRequest(AppApplication.getToken());

                            }
                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.ll_about://关于阿菱读
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_check://检查更新
                // Hands the update check to Bugly's Beta module.
                Beta.checkUpgrade();
                break;
            case R.id.ll_clear_cache://清楚缓存
                new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setMessage("确定要清除缓存吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After clearing, the label is set to "0MB" directly rather than
                                // measured again.
                                ACache.clearAllCache(mContext);
                                tv_cacheSize.setText("0MB");
                            }
                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;

            case R.id.ll_share://分享
                share(v);
                break;

        }
    }


    @Override
    public void showErrorTip(String msg) {
        // Shows presenter errors as a short toast.
        ToastUitl.showShort(msg);
    }


    @Override
    public void returnLoginOut(BaseResponse bean) {
        // Finishes every activity the app manager tracks, this one included, and then opens the
        // login screen in their place.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 分享
     *
     * @param result
     */
    @Override
    public void returnShareContent(AppShareBean result) {
        LogUtils.loge("返回的分享数据"+result.toString());
        // Keeps only the inner data object, whose title, content, image and link the share methods
        // read.
        mData = result.data;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Opens the share window at the bottom of the screen, in the window of the tapped view.
     */
    private void share(View v) {
        //分享
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the share content has arrived, taps on platform icons are ignored; only
                // cancel still works.
                if (mData == null && v.getId() != R.id.tv_cancel) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.iv_wechat://微信
                        shareToWetchat();
                        break;
                    case R.id.iv_qq://QQ好友
                        shareToQQ();
                        break;
                    case R.id.iv_friends:
                        shareToFriends();
                        break;
                    case R.id.iv_qzone:
                        shareToQZone();
                        break;
                    case R.id.tv_cancel://取消
                        mShareWindow.dismiss();
                        break;
                }
            }
        });
        mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * WeChat share: uses a fixed icon image address instead of the image from mData, and passes
     * the link as the page URL.
     */
    private void shareToWetchat() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }




    /**
     * QQ share: passes the link as the title URL and uses the image from mData.
     */
    private void shareToQQ() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setTitleUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(QQ.NAME);
        oks.show(mContext);
    }


    /**
     * Moments share: same fields as the WeChat share, except that the image comes from mData.
     */
    private void shareToFriends() {

        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(mData.shareImage);
        oks.setUrl(mData.linkUrl);
        oks.setText(mData.shareContent);
        oks.setTitle(mData.shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }

    private void shareToQZone() {

        // QZone is shared directly through its platform object instead of the OnekeyShare UI, with
        // the link passed as the site URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mData.shareTitle);
        sp.setText(mData.shareContent);
        sp.setImageUrl(mData.shareImage);
        sp.setSiteUrl(mData.linkUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        // The listener does nothing on completion, error or cancel, so the screen shows no result
        // of the share.
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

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
}
