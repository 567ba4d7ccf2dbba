/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, types it
 * in and taps next. getVerificationCode validates the number before asking the presenter; when the
 * response arrives, returnVerificationCode starts a 60-second countdown that locks the code
 * button. When the presenter delivers the check result through returnCheckCode, the screen opens
 * SettingPasswordActivity with the stored phone number. Text watchers on both fields swap the
 * button backgrounds as the fields fill, and onDestroy cancels the countdown.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.main.contract.RegisterContract;
import com.brileto.alingdu_parent.ui.main.model.RegisterModel;
import com.brileto.alingdu_parent.ui.main.presenter.RegisterPresenter;
import com.brileto.alingdu_parent.utils.StringUtil;

public class ForgetPasswordActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View, View.OnClickListener {
    EditText et_phone;
    EditText et_code;
    Button bt_getCode;
    Button bt_next;
    /**
     * Trimmed values read from the fields on each next-button tap; returnCheckCode forwards
     * mPhone, so the number from the latest tap is the one passed on.
     */
    private String mCode;
    private String mPhone;
    Toolbar mToolbar;

    /**
     * 60 s countdown in 1 s ticks; each tick keeps the button disabled and shows whole seconds
     * left, e.g. 42500 ms left gives 42500 / 1000 = 42, and onFinish re-enables it and restores
     * the label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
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
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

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
        bt_getCode.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        // The next button gets shape_bt_enable_bg while either field is empty and shape_btlogin_bg
        // once both have text; it stays enabled in both cases, so checkCode's own checks stop
        // empty input.
        if (StringUtil.isEmpty(et_code.getText().toString()) || StringUtil.isEmpty(et_phone.getText().toString())) {
            bt_next.setEnabled(true);
            bt_next.setClickable(true);
            bt_next.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        } else {
            bt_next.setEnabled(true);
            bt_next.setClickable(true);
            bt_next.setBackgroundResource(R.drawable.shape_btlogin_bg);
        }
        // The code button's background depends only on whether the phone field has text.
        if (!StringUtil.isEmpty(et_phone.getText().toString())) {
            bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }
        // The phone field affects both buttons, so this watcher repeats both checks after every
        // edit.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(et_code.getText().toString()) || StringUtil.isEmpty(et_phone.getText().toString())) {
                    bt_next.setEnabled(true);
                    bt_next.setClickable(true);
                    bt_next.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_next.setEnabled(true);
                    bt_next.setClickable(true);
                    bt_next.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
            }
        });
        // The code field does not affect the code button, so only the next button's background is
        // recomputed here.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(et_code.getText().toString()) || StringUtil.isEmpty(et_phone.getText().toString())) {
                    bt_next.setEnabled(true);
                    bt_next.setClickable(true);
                    bt_next.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_next.setEnabled(true);
                    bt_next.setClickable(true);
                    bt_next.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
            }
        });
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
    public void returnVerificationCode(BaseResponse result) {
        LogUtils.loge("返回的验证码" + result.toString());
        // The countdown starts when the presenter returns the code response, not on the click; the
        // button stays active until the first tick.
        timer.start();
    }

    @Override
    public void returnCheckCode(BaseResponse result) {
        LogUtils.loge("校验结果" + result.toString());
        Intent intent = new Intent(mContext, SettingPasswordActivity.class);
        intent.putExtra("phone", mPhone);
        startActivity(intent);
    }

    @Override
    public void returnRegister(BaseResponse result) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getCode:
                getVerificationCode();
                break;
            case R.id.bt_next:
                // Both values are stored in fields so returnCheckCode can forward the phone number
                // later.
                mPhone = et_phone.getText().toString().trim();
                mCode = et_code.getText().toString().trim();
                checkCode(mPhone, mCode);
                break;
        }
    }

    private void getVerificationCode() {
        mPhone = et_phone.getText().toString().trim();
        // Only a number accepted by FormatUtil.isMobileNO is sent; otherwise a toast appears, no
        // request is made and the countdown never starts.
        if (FormatUtil.isMobileNO(mPhone)) {
            mPresenter.verificationCodeRequest(new GetVerificationCodeBean(mPhone, "3", ""));
        } else {
            ToastUitl.showShort("请输入合法的手机号码");
        }
    }

    private void checkCode(String phone, String code) {
        // An empty phone number or code stops here with a toast before any request; mCode holds
        // the same value as code, because onClick sets both from the field.
        if (StringUtil.isEmpty(phone)) {
            ToastUitl.showShort("请输入手机号码");
            return;
        }
        if (StringUtil.isEmpty(mCode)) {
            ToastUitl.showShort("请输入验证码");
            return;
        }
        mPresenter.CheckCodeRequest(phone, code, "2", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the activity is gone.
        timer.cancel();
    }
}
