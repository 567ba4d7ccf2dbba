/*
 * Drives a registration screen made of a phone number, a verification code, a password typed
 * twice, an agreement check box and a choice between two images that sets gender. The activity
 * hands itself and its model to the presenter, wires listeners in initView, and restyles the
 * register and get-code buttons as the fields are edited. Clicks go through one onClick switch.
 * Getting a code and registering first validate input locally, then call the presenter. Its
 * results come back through returnVerificationCode, which starts a 60-second resend countdown, and
 * returnRegister, which opens BindChildActivity with the phone and password.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.bean.RegisterBean;
import com.brileto.alingdu_parent.ui.main.contract.RegisterContract;
import com.brileto.alingdu_parent.ui.main.model.RegisterModel;
import com.brileto.alingdu_parent.ui.main.presenter.RegisterPresenter;
import com.brileto.alingdu_parent.ui.mine.activity.UserAgreementActivity;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel>
        implements RegisterContract.View, View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.bt_getCode)
    Button bt_getCode;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_confirm)
    EditText et_confirm;
    @Bind(R.id.cb_agreement)
    CheckBox cb_agreement;
    @Bind(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @Bind(R.id.bt_register)
    Button bt_register;
    @Bind(R.id.iv_father)
    ImageView iv_father;
    @Bind(R.id.iv_mother)
    ImageView iv_mother;
    /**
     * Snapshots of the field texts, refreshed by register and getVerificationCode; returnCheckCode
     * reads mPassword and mConfirm as they were last stored.
     */
    private String mPhone, mPassword, mConfirm, mCode;
    /**
     * Sent with the register request. "M" matches the mother image, which initView shows selected,
     * and choosing the father image sets "F".
     */
    private String gender = "M";
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; the presenter calls made later from this
        // activity, and the callbacks below, rely on this link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // On API 21 and later, finishAfterTransition lets a return transition play before the
        // screen closes; older versions just finish.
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
        iv_mother.setBackgroundResource(R.drawable.recharge_select_big);//默认勾选母亲
        iv_father.setBackgroundResource(R.drawable.recharge_disselect_big);
        // All five clickable views share this activity's onClick, which dispatches on the view id.
        bt_getCode.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        iv_father.setOnClickListener(this);
        iv_mother.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);
        // Sets the starting look from any text already in the fields. The register button stays
        // enabled and clickable in both branches; only its background changes, to shape_btlogin_bg
        // when all four fields are non-empty and to shape_bt_enable_bg otherwise.
        if (!StringUtil.isEmpty(et_code.getText().toString())
                && !StringUtil.isEmpty(et_phone.getText().toString())
                && !StringUtil.isEmpty(et_password.getText().toString())
                && !StringUtil.isEmpty(et_confirm.getText().toString())
                ) {
            bt_register.setEnabled(true);
            bt_register.setClickable(true);
            bt_register.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_register.setEnabled(true);
            bt_register.setClickable(true);
            bt_register.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }
        // The get-code button's background depends only on whether the phone field has text.
        if (!StringUtil.isEmpty(et_phone.getText().toString())) {
            bt_getCode.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_getCode.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }
        // Each watcher reruns the same check after every edit. The phone and code watchers also
        // restyle the get-code button. The password and confirm watchers restyle only the register
        // button, since their edits cannot change the phone text.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString())
                        && !StringUtil.isEmpty(et_phone.getText().toString())
                        && !StringUtil.isEmpty(et_password.getText().toString())
                        && !StringUtil.isEmpty(et_confirm.getText().toString())
                        ) {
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
                if (!StringUtil.isEmpty(et_code.getText().toString())
                        && !StringUtil.isEmpty(et_phone.getText().toString())
                        && !StringUtil.isEmpty(et_password.getText().toString())
                        && !StringUtil.isEmpty(et_confirm.getText().toString())
                        ) {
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
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(et_code.getText().toString())
                        && !StringUtil.isEmpty(et_phone.getText().toString())
                        && !StringUtil.isEmpty(et_password.getText().toString())
                        && !StringUtil.isEmpty(et_confirm.getText().toString())
                        ) {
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
                if (!StringUtil.isEmpty(et_code.getText().toString())
                        && !StringUtil.isEmpty(et_phone.getText().toString())
                        && !StringUtil.isEmpty(et_password.getText().toString())
                        && !StringUtil.isEmpty(et_confirm.getText().toString())
                        ) {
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
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors from the presenter appear as a short toast of the message exactly as given.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnVerificationCode(BaseResponse response) {
        LogUtils.loge("返回的验证码" + response.toString());
        timer.start();
    }

    @Override
    public void returnCheckCode(BaseResponse response) {
        LogUtils.loge("校验结果" + response.toString());
        if (StringUtil.isEmpty(mPassword)) {
            ToastUitl.showShort("密码不能为空");
        } else if (StringUtil.isEmpty(mConfirm)) {
            ToastUitl.showShort("请再次输入密码");
        } else if (!mPassword.equals(mConfirm)) {
            ToastUitl.showShort("两次输入的密码不一致");
        }
    }


    /**
     * Counts down 60000 ms in 1000 ms steps. Each tick disables the get-code button and shows the
     * whole seconds left, using integer division: 45300 ms shows 45. onFinish re-enables the
     * button and restores its label. The timer is created with the activity but ticks only after
     * start, by which point the views are bound.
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
    public void returnRegister(BaseResponse response) {
        LogUtils.loge("注册返回结果" + response.toString());
        ToastUitl.showShort(response.msg);
        mPhone=et_phone.getText().toString();
        mPassword = et_password.getText().toString();
        Intent intent=new Intent(mContext,BindChildActivity.class);
        LogUtils.loge("传过去的"+mPhone);
        intent.setAction("Register");
        intent.putExtra("loginPhone", mPhone);
        intent.putExtra("loginPwd", mPassword);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_getCode:
                getVerificationCode();
                break;
            // Picking one parent image marks it selected and the other unselected, so exactly one
            // stays highlighted and matches gender.
            case R.id.iv_mother:
                gender = "M";
                iv_mother.setBackgroundResource(R.drawable.recharge_select_big);
                iv_father.setBackgroundResource(R.drawable.recharge_disselect_big);
                break;
            case R.id.iv_father:
                gender = "F";
                iv_father.setBackgroundResource(R.drawable.recharge_select_big);
                iv_mother.setBackgroundResource(R.drawable.recharge_disselect_big);
                break;
            case R.id.tv_user_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.bt_register:
                register();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a single toast. The order is:
     * empty phone, phone rejected by FormatUtil.isMobileNO, empty code, empty password, empty
     * confirmation, mismatched passwords, unchecked agreement. For example, a valid phone with an
     * empty code reports only the missing code, even if the passwords also differ.
     */
    private void register() {
        mPhone = et_phone.getText().toString().trim();
        mCode = et_code.getText().toString().trim();
        mPassword = et_password.getText().toString().trim();
        mConfirm = et_confirm.getText().toString().trim();
        if (StringUtil.isEmpty(mPhone)) {
            ToastUitl.showShort("手机号不能为空");
        } else if (!FormatUtil.isMobileNO(mPhone)) {
            ToastUitl.showShort("请输入合法的手机号码");
        } else if (StringUtil.isEmpty(mCode)) {
            ToastUitl.showShort("验证码不能为空");
        } else if (StringUtil.isEmpty(mPassword)) {
            ToastUitl.showShort("密码不能为空");
        } else if (StringUtil.isEmpty(mConfirm)) {
            ToastUitl.showShort("请再次输入密码");
        } else if (!mPassword.equals(mConfirm)) {
            ToastUitl.showShort("两次输入的密码不一致");
        } else if (!cb_agreement.isChecked()) {
            ToastUitl.showShort("请勾选同意用户使用协议");
        } else {
            // The password is encrypted with SecurityUtil under the fixed key string before it is
            // handed to the presenter. If encryption throws, the stack trace is printed and no
            // request is made, with no message shown to the user.
            try {
                String encrypt = SecurityUtil.encrypt(mPassword, "MIGfMA0GCSrAYLm1PTJKRQSAB5NXNHGDfVYIvTHzbEAXtpbex1F93VXDnwjCd+kKkNYEEdGooluiS6PzLuSqJPMiyBhCKVMCmiQKssaai/FKphsC/fhsWvRy7RPU7tD9hXoxAi//ouTGb5uH/Oxjh6POk3Ft11JhGMy2LsjahFuk121SchSUZC+eOwrjmQimbUyTcR42LkutB9DAdKLOHIDT");
                LogUtils.loge("加密后的密码");
                mPresenter.registerRequest(new RegisterBean(mPhone,encrypt,mCode,gender));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void checkCode(String phone, String code) {
        mPresenter.CheckCodeRequest(phone, code, "1", "");
    }

    /**
     * Only the phone's format is checked, after trimming. On success the presenter receives a
     * GetVerificationCodeBean built from it, and the countdown starts later in
     * returnVerificationCode.
     */
    private void getVerificationCode() {
        mPhone = et_phone.getText().toString().trim();
        if (FormatUtil.isMobileNO(mPhone)) {
            mPresenter.verificationCodeRequest(new GetVerificationCodeBean(mPhone, "1", ""));
        } else {
            ToastUitl.showShort("请输入合法的手机号码");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any pending ticks from updating the get-code button after the
        // activity is destroyed.
        super.onDestroy();
        timer.cancel();
    }
}
