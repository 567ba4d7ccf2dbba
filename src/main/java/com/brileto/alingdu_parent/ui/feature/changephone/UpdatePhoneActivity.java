/*
 * Collects a new phone number and a verification code sent to it, then submits both to change the
 * account's number. The code button reads et_phone and asks the presenter for a code with the type
 * value "4"; the reply starts a 60-second countdown that locks the button. The confirm button
 * reads both fields again and sends them with the token as a ChangePhoneBean. The reply's message
 * is shown either way, and success opens UserInfoActivity. returnCheckCode only logs, since
 * onClick here never sends a check request.
 */
package com.brileto.alingdu_parent.ui.feature.changephone;

import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserInfoActivity;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangePhoneContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.ChangePhonePresenter;
import com.brileto.alingdu_parent.ui.model.ChangePhoneModel;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.utils.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity<ChangePhonePresenter, ChangePhoneModel> implements ChangePhoneContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_getCode)
    Button bt_getCode;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Both are re-read from the fields on every click, so the number sent with the update is
     * whatever et_phone holds at confirm time.
     */
    private String mCode;
    private String mPhone;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; the mPresenter calls in onClick depend on
        // this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists from API 21 (Lollipop) on; older devices fall back
                // to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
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
                // Only the code field drives the confirm button; an empty phone field leaves its
                // state unchanged.
                if (!StringUtil.isEmpty(s.toString())) {
                    bt_confirm.setBackgroundResource(R.drawable.shape_btlogin_bg);
                    bt_confirm.setEnabled(true);
                } else {
                    bt_confirm.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                    bt_confirm.setEnabled(false);
                }
            }
        });
        bt_getCode.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String s) {
        ToastUitl.showShort(s);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatephone;
    }

    @Override
    public void returnVerificationCode(BaseResponse reponse) {
        LogUtils.loge("返回的验证码" + reponse.toString());
        // The reply is logged and none of its fields are read before the countdown starts.
        timer.start();
    }

    @Override
    public void returnCheckCode(BaseResponse reponse) {
        LogUtils.loge("返回的验证码校验结果" + reponse.toString());
    }

    @Override
    public void returnUpdatePhone(BaseResponse reponse) {
        LogUtils.loge("返回修改手机号的结果" + reponse);
        // Both branches toast the reply's msg; only success navigates on to UserInfoActivity.
        if (reponse.success()) {
            ToastUtil.showShort(reponse.msg);
            startActivity(UserInfoActivity.class);
        } else {
            ToastUtil.showShort(reponse.msg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getCode:
                mPhone = et_phone.getText().toString();
                // The typed number is sent as is, empty or not, with the type value "4".
                mPresenter.verificationCodeRequest(new GetVerificationCodeBean(mPhone, "4", AppApplication.getToken()));
                break;
            case R.id.bt_confirm:
                mCode = et_code.getText().toString();
                mPhone = et_phone.getText().toString();
                // ChangePhoneBean takes phone, token, code in that order, unlike
                // GetVerificationCodeBean's number, type, token.
                mPresenter.updatePhoneRequest(new ChangePhoneBean(mPhone, AppApplication.getToken(), mCode));
                break;
        }
    }

    /**
     * A 60,000 ms timer ticking every 1,000 ms; it is created with the activity but only runs once
     * returnVerificationCode calls start.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can still arrive after unbind has set bt_getCode to null, so each callback
            // checks the field before touching the button.
            if (bt_getCode != null) {
                bt_getCode.setEnabled(false);
                bt_getCode.setClickable(false);
                // Integer division floors the remaining time, so 42,300 ms left shows 42.
                bt_getCode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (bt_getCode != null) {
                bt_getCode.setEnabled(true);
                bt_getCode.setClickable(true);
                bt_getCode.setText("获取验证码");
            }
        }
    };
}
