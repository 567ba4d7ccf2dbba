/*
 * Runs a registration screen that collects a phone number, SMS code, password and confirmation,
 * sends them through the presenter, and opens the child-binding screen when returnRegister is
 * called. initView sets up click handlers and text watchers that restyle the buttons as fields
 * fill. onClick sends each tap to getVerificationCode, register, the avatar toggles or the
 * agreement screen. returnVerificationCode starts a 60-second resend countdown, and returnRegister
 * launches BindChildActivity. The gender value set by the avatar taps and the m-prefixed strings
 * are the state shared between the click handlers and these callbacks.
 */
package com.brileto.alingdu_parent.ui.feature.register;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.bean.RegisterBean;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;
import com.brileto.alingdu_parent.ui.main.contract.RegisterContract;
import com.brileto.alingdu_parent.ui.main.model.RegisterModel;
import com.brileto.alingdu_parent.ui.main.presenter.RegisterPresenter;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

/**
 * mPresenter, mModel and mContext used below are not declared here; they come from BaseActivity,
 * typed by its two generic arguments.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View, View.OnClickListener {

    /**
     * These view fields are assigned by RegisterActivity_ViewBinding from the layout named in
     * getLayoutId, and are set back to null when it unbinds.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_getCode)
    Button bt_getCode;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm)
    EditText et_confirm;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.bt_register)
    Button bt_register;
    @BindView(R.id.iv_father)
    ImageView iv_father;  //点击头像
    @BindView(R.id.iv_mother)
    ImageView iv_mother;

    /**
     * register() fills these with trimmed input, returnCheckCode reads mPassword and mConfirm as
     * the last register() call left them, and returnRegister overwrites mPhone and mPassword.
     */
    private String mPhone;//手机号
    private String mCode;//验证码
    private String mPassword;//密码
    private String mConfirm;//确认密码


    /**
     * 初始化 Presenter
     */
    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so its requests can report back through the
        // RegisterContract.View methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        //设置默认头像
        iv_mother.setBackgroundResource(R.drawable.recharge_select_big);
        // The mother avatar starts selected to match the default gender value "M"; tapping an
        // avatar swaps the two drawables.
        iv_father.setBackgroundResource(R.drawable.recharge_disselect_big);
        bt_getCode.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        iv_father.setOnClickListener(this);
        iv_mother.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);


        //设置button背景
        if (!StringUtil.isEmpty(et_code.getText().toString()) && !StringUtil.isEmpty(et_phone.getText().toString()) && !StringUtil.isEmpty(et_password.getText().toString()) && !StringUtil.isEmpty(et_confirm.getText().toString())) {
            bt_register.setEnabled(true);
            bt_register.setClickable(true);
            bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_register.setEnabled(true);
            bt_register.setClickable(true);
            bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }

        // The get-code button's look follows whether a phone number is typed; its enabled state is
        // changed only by the countdown timer.
        if (!StringUtil.isEmpty(et_phone.getText().toString())) {
            bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }


        // Each watcher repeats the four-field check after every edit, so the register button's
        // look updates whichever field changed; the phone and code watchers also restyle the
        // get-code button.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString()) && !StringUtil.isEmpty(et_phone.getText().toString()) && !StringUtil.isEmpty(et_password.getText().toString()) && !StringUtil.isEmpty(et_confirm.getText().toString())) {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }

                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString()) && !StringUtil.isEmpty(et_phone.getText().toString()) && !StringUtil.isEmpty(et_password.getText().toString()) && !StringUtil.isEmpty(et_confirm.getText().toString())) {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
                if (!StringUtil.isEmpty(et_code.getText().toString())) {
                    bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString()) && !StringUtil.isEmpty(et_phone.getText().toString()) && !StringUtil.isEmpty(et_password.getText().toString()) && !StringUtil.isEmpty(et_confirm.getText().toString())) {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
            }
        });
        et_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString()) && !StringUtil.isEmpty(et_phone.getText().toString()) && !StringUtil.isEmpty(et_password.getText().toString()) && !StringUtil.isEmpty(et_confirm.getText().toString())) {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
                } else {
                    bt_register.setEnabled(true);
                    bt_register.setClickable(true);
                    bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Messages passed in are shown unchanged as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnVerificationCode(BaseResponse response) {
        LogUtils.loge("返回的验证码" + response.toString());
        // The countdown starts only when this callback arrives, not when the button is tapped, so
        // the button stays enabled until then.
        timer.start();
    }

    @Override
    public void returnCheckCode(BaseResponse response) {
        LogUtils.loge("校验结果" + response.toString());
        // These checks use the values cached by the most recent register() call, not the current
        // field contents.
        if (StringUtil.isEmpty(mPassword)) {
            ToastUitl.showShort("密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(mConfirm)) {
            ToastUitl.showShort("请再次输入密码");
            return;
        }
        if (!mPassword.equals(mConfirm)) {
            ToastUitl.showShort("两次输入的密码不一致");
        }

    }

    @Override
    public void returnRegister(BaseResponse response) {
        LogUtils.loge("注册返回结果" + response.toString());
        ToastUitl.showShort(response.msg);
        // The fields are read again here without trim, so the extras carry the text as typed
        // rather than the trimmed values sent in RegisterBean, and the password is the entered
        // text, not its encrypted form.
        mPhone = et_phone.getText().toString();
        mPassword = et_password.getText().toString();
        //携带参数跳转
        Intent intent = new Intent(mContext, BindChildActivity.class);
        LogUtils.loge("传过去的" + mPhone);
        // The receiving activity has to use this action and the loginPhone and loginPwd key names
        // to read these values.
        intent.setAction("Register");
        intent.putExtra("loginPhone", mPhone);
        intent.putExtra("loginPwd", mPassword);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the five views registered in initView; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.bt_getCode:  //获取验证码
                getVerificationCode();


                break;
            case R.id.bt_register:   //注册
                register();
                break;
            case R.id.iv_father:
                // The two avatars act as a radio pair: the chosen one gets the selected drawable,
                // and gender is read later when register() builds RegisterBean.
                gender = "F";
                iv_father.setBackgroundResource(R.drawable.recharge_select_big);
                iv_mother.setBackgroundResource(R.drawable.recharge_disselect_big);
                break;
            case R.id.iv_mother:
                gender = "M";
                iv_mother.setBackgroundResource(R.drawable.recharge_select_big);
                iv_father.setBackgroundResource(R.drawable.recharge_disselect_big);
                break;
            case R.id.tv_user_agreement:
                startActivity(UserAgreementActivity.class);
                break;
        }
    }

    /**
     * Defaults to "M", which matches the mother avatar that initView shows as selected.
     */
    private String gender = "M";
    /**
     * Checks run in a fixed order: phone present, phone format, code, password, confirmation, the
     * two passwords match, agreement ticked. The first failure shows a toast and returns, so the
     * user sees one message at a time. Only when every check passes is the password encrypted and
     * the request sent.
     */
    private void register() {
        mPhone = et_phone.getText().toString().trim();
        mCode = et_code.getText().toString().trim();
        mPassword = et_password.getText().toString().trim();
        mConfirm = et_confirm.getText().toString().trim();

        if (StringUtil.isEmpty(mPhone)) {
            ToastUitl.showShort("手机号不能为空");
            return;
        }
        if (!FormatUtil.isMobileNO(mPhone)) {
            ToastUitl.showShort("请输入合法的手机号码");
            return;
        }
        if (StringUtil.isEmpty(mCode)) {
            ToastUitl.showShort("验证码不能为空");
            return;
        }

        if (StringUtil.isEmpty(mPassword)) {
            ToastUitl.showShort("密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(mConfirm)) {
            ToastUitl.showShort("请再次输入密码");
            return;
        }
        if (!mPassword.equals(mConfirm)) {
            ToastUitl.showShort("两次输入的密码不一致");
            return;
        }
        if (!cb_agreement.isChecked()) {
            ToastUitl.showShort("请勾选同意用户使用协议");

            return;
        }
        // If encryption throws, the stack trace is printed, registerRequest is skipped, and the
        // user is shown nothing.
        try {
            String s = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuTwlvQwO94Wlh20ctm0h3GLqDelZYDTm1FMwLnqOR6vQErXX3kxNGqQ8pIhm1eBQDl34EoIMIM3thoO7s7pI7Za6qt4Do+tkBXrUka2hvbLcNpA2ymzXdj6E6/3HEOKtkZ7E9wdLWuKxBh/aqaPz+ZJ4U/ynm1CDPFxRWXw+V5wIDAQAB";
            // The trimmed password is encrypted with the key string above before it goes into
            // RegisterBean.
            String encrypt = SecurityUtil.encrypt(mPassword, s);
            LogUtils.loge("加密后的密码");

            // RegisterBean takes phone, encrypted password, code and gender in that order.
            mPresenter.registerRequest(new RegisterBean(mPhone,encrypt,mCode,gender));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkCode(String phone, String code) {
        mPresenter.CheckCodeRequest(phone, code, "1", "");
    }

    /**
     * Unlike register(), this checks only the phone format, with no separate empty check, before
     * asking the presenter for a code.
     */
    private void getVerificationCode() {
        mPhone = et_phone.getText().toString().trim();

        if (FormatUtil.isMobileNO(mPhone)) {
            mPresenter.verificationCodeRequest(new GetVerificationCodeBean(mPhone, "1", ""));
        } else {
            ToastUitl.showShort("请输入合法的手机号码");
        }
    }


    //获取验证码倒计时
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {    //(时间会减到0)
            // Ticks come about once a second for 60 seconds, keeping the button disabled and
            // showing whole seconds left; integer division truncates, so 42,700 ms shows 42.
            bt_getCode.setEnabled(false);
            bt_getCode.setClickable(false);
            bt_getCode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // After the full minute the button is enabled again and gets back its original label
            // so another code can be requested.
            bt_getCode.setEnabled(true);
            bt_getCode.setClickable(true);
            bt_getCode.setText("获取验证码");

        }
    };


    @Override
    protected void onDestroy() {
        // The timer is cancelled right after this, so pending ticks cannot update views of a
        // destroyed activity.
        super.onDestroy();
        //关闭页面后，取消定时器
        timer.cancel();
    }
}
