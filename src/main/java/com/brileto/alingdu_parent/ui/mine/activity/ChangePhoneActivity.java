/*
 * Lets the user confirm their bound phone number before changing it. It shows the number stored as
 * USERNAME, asks the presenter to send a code to that number, and submits the typed code for
 * checking. When the send is reported back, a 60-second countdown disables the resend button; when
 * the check is reported back, UpdatePhoneActivity opens. Other replies arrive through
 * showErrorTip.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.mine.contract.ChangePhoneContract;
import com.brileto.alingdu_parent.ui.mine.model.ChangePhoneModel;
import com.brileto.alingdu_parent.ui.mine.presenter.ChangePhonePresenter;
import com.brileto.alingdu_parent.utils.StringUtil;

/**
 * 更换绑定手机号
 */

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter, ChangePhoneModel> implements ChangePhoneContract.View, View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_phone_number)
    TextView tv_phone_number;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.bt_getCode)
    Button bt_getCode;
    @Bind(R.id.bt_confirm)
    Button bt_confirm;
    private String mCode;
    /**
     * Counts down 60 s in 1 s ticks. onTick shows the whole seconds left using integer division,
     * so 59400 ms gives 59秒后可重新发送; onFinish re-enables the button and restores its label.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_getCode.setEnabled(false);
            bt_getCode.setClickable(false);
            bt_getCode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            bt_getCode.setEnabled(true);
            bt_getCode.setClickable(true);
            bt_getCode.setText("获取验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        /*修改绑定手机号*/
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Only the confirm button's background reacts to whether a code has been typed; the button
        // itself is never disabled.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    bt_confirm.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_confirm.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
            }
        });
        bt_getCode.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        // The USERNAME preference is shown as the phone number, and the same value is sent with
        // both requests.
        tv_phone_number.setText(SPUtils.getSharedStringData(mContext, "USERNAME"));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnVerificationCode(BaseResponse response) {
        LogUtils.loge("返回的验证码" + response.toString());
        // The countdown starts only when this callback runs, so the button stays enabled while the
        // send request is pending.
        timer.start();
    }

    @Override
    public void returnCheckCode(BaseResponse response) {
        LogUtils.loge("返回的验证码校验结果" + response.toString());
        // This screen is not finished, so backing out of UpdatePhoneActivity returns here.
        startActivity(UpdatePhoneActivity.class);
    }

    @Override
    public void returnUpdatePhone(BaseResponse response) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_getCode:
                // Requests a code for the stored number with the type argument "3", the same value
                // the check request uses.
                mPresenter.verificationCodeRequest(new GetVerificationCodeBean(SPUtils.getSharedStringData(mContext, "USERNAME"),
                        "3", AppApplication.getToken()));
                break;
            case R.id.bt_confirm:
                // The code is sent exactly as typed, without trimming.
                mCode = et_code.getText().toString();
                mPresenter.CheckCodeRequest(SPUtils.getSharedStringData(mContext, "USERNAME"), mCode, "3", AppApplication.getToken());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick or finish callback touches the button after the activity
        // is gone.
        timer.cancel();
    }
}
