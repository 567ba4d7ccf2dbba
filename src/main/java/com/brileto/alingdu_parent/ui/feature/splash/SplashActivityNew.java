/*
 * Decides where the app goes after launch. initView registers with EventBus and reads the stored
 * protocol-agreement flag: if it is set it goes straight on, otherwise it shows the user protocol
 * dialog and waits for an AgreeAgreementEvent, where agreeing goes on and refusing closes the
 * screen. Going on waits one second, then opens the login screen or the welcome screen based on
 * the stored FIRST_ENTER flag, recording showAgree on the way. The EventBus registration in
 * initView is paired with the unregister in onDestroy.
 */
package com.brileto.alingdu_parent.ui.feature.splash;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.event.AgreeAgreementEvent;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.feature.welcome.WelcomeActivity;
import com.brileto.alingdu_parent.widget.dialog.UserProtocolDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivityNew extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private Handler mHandler = new Handler();
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 1;

    private void showUserDialog() {
        FragmentManager fm = getSupportFragmentManager();
        UserProtocolDialogFragment dialog = new UserProtocolDialogFragment();
        dialog.show(fm, "DefaultDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Registered before the dialog can be shown, so an agree or refuse event from it is not
        // missed.
        EventBus.getDefault().register(this);
        boolean isAgree = SPUtils.getSharedBooleanData(this,AppConstant.agree_protocol);
        if (isAgree){
            Log.e("TAG", "onCreate: 不显示协议");
            isHasEnter();
        }else {
            showUserDialog();
        }
    }
    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can start activities and finish
     * this screen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeEvent(AgreeAgreementEvent event){
        if (event.isAgree()){
            isHasEnter();
        }else {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and could still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    //是否第一次进入
    private void isHasEnter() {
        //获取用户中的标记
        final boolean isFirstEnter = SPUtils.getSharedBooleanData(this, "FIRST_ENTER");
        //使用Handler处理跳转
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isFirstEnter was read before the delay, so a change to FIRST_ENTER during that
                // second is not seen; true sends the user to login with showAgree false, and false
                // sends them to the welcome screen with showAgree true.
                if (isFirstEnter) {
                    //跳转到登录页面  并关闭当前页面
                    SPUtils.setSharedBooleanData(SplashActivityNew.this, AppConstant.showAgree,false);
                    startActivity(new Intent(SplashActivityNew.this, LoginActivity.class));
                    finish();
                } else {
                    //跳转到引导也页面  并关闭当前页面
                    SPUtils.setSharedBooleanData(SplashActivityNew.this, AppConstant.showAgree,true);
                    startActivity(new Intent(SplashActivityNew.this, WelcomeActivity.class));
                    finish();
                }
            }
        }, 1000);
    }
}
