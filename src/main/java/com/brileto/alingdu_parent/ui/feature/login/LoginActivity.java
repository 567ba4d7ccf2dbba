/*
 * Drives the login screen. It prefills saved credentials and keeps the login button enabled only
 * while both fields hold text. On submit it encrypts the password and hands a LoginBean to the
 * presenter. The reply comes back through returnUserInfo, which stores the token and credentials.
 * It then opens either the child-binding screen or the main screen. initPresenter must have called
 * setVM, so the presenter can reach this view and the model. A "login" event on mRxManager can
 * also fill both fields and log in straight away.
 */
package com.brileto.alingdu_parent.ui.feature.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.register.RegisterActivity;
import com.brileto.alingdu_parent.ui.main.activity.ForgetPasswordActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

import rx.functions.Action1;

/**
 * Serves as the View of LoginContract and as the click listener for the button, both links and
 * both clear icons.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View,
        View.OnClickListener {


    Button bt_login;
    EditText et_username;
    EditText et_password;
    LinearLayout ll_register;
    LinearLayout ll_forget;
    ImageView iv1;
    ImageView iv2;
    /**
     * Last username and password read from storage or the fields. returnUserInfo saves these
     * values, so loginRequest refreshes them before each request.
     */
    private String mUsername;
    private String mPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);

    }

    @Override
    public void initView() {
        // Either saved value may be empty. Each non-empty one is put into its field and its clear
        // icon is shown.
        mUsername = SPUtils.getSharedStringData(mContext, "USERNAME");
        mPassword = SPUtils.getSharedStringData(mContext, "PASSWORD");
        if (StringUtil.isEmpty(mUsername) == false) {
            et_username.setText(mUsername);
            iv1.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(mPassword) == false) {
            et_password.setText(mPassword);
            iv2.setVisibility(View.VISIBLE);
        } else {
            iv2.setVisibility(View.GONE);
        }
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        ll_register.setOnClickListener(this);
        ll_forget.setOnClickListener(this);
        // Another screen can post a LoginBean under "login". Its loginNo and passwd replace the
        // field contents, and the request is sent at once without a tap.
        mRxManager.on("login", new Action1<LoginBean>() {
            @Override
            public void call(LoginBean loginBean) {
                et_username.setText(loginBean.loginNo);
                et_password.setText(loginBean.passwd);
                loginRequest();
            }
        });
        // The starting button state follows the same rule as the watchers below: greyed and
        // disabled unless both saved values are non-empty.
        if ((TextUtils.isEmpty(mUsername.toString()) == true) || (TextUtils.isEmpty(mPassword) == true)) {
            bt_login.setEnabled(false); // 按钮不可以点击
            bt_login.setClickable(false);
            bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        } else {
            bt_login.setEnabled(true);
            bt_login.setClickable(true);
            bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
        }
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads the password field because mPassword may be stale, and the button needs
                // both fields filled.
                mPassword = et_password.getText().toString().trim();
                // At 13 or more characters the method returns right after the toast. The button
                // and clear icon then keep their earlier state, so typing a 13th character leaves
                // them as they were at 12.
                if (s.length() >= 13) {
                    ToastUitl.showShort("密码长度不能大于13");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) == true || TextUtils.isEmpty(mPassword) == true) {
                    bt_login.setEnabled(false); // 按钮不可以点击
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                if (!StringUtil.isEmpty(s.toString())) {
                    iv1.setVisibility(View.VISIBLE);
                } else {
                    iv1.setVisibility(View.GONE);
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
                mUsername = et_username.getText().toString().trim();
                // Same early return as the username watcher, at 16 characters instead of 13.
                if (s.length() >= 16) {
                    ToastUitl.showShort("密码长度不能大于16");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) == true || TextUtils.isEmpty(mUsername) == true) {
                    bt_login.setEnabled(false); // 按钮不可以点击
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                if (!StringUtil.isEmpty(s.toString())) {
                    iv2.setVisibility(View.VISIBLE);
                } else {
                    iv2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loginRequest() {
        // Both fields are trimmed before the emptiness check.
        mUsername = et_username.getText().toString().trim();
        mPassword = et_password.getText().toString().trim();
        if ((StringUtil.isEmpty(mUsername)) || (StringUtil.isEmpty(mPassword))) {
            ToastUitl.showShort("账号或者密码不能为空");
            return;
        }
        // If encrypt throws, the stack trace is printed and no request is sent. The user sees no
        // message in that case.
        String encrypt = null;
        try {
            // The password is RSA-encrypted with the server's public key before sending
            encrypt = SecurityUtil.encrypt(mPassword, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM");
            LogUtils.loge("加密后的密码" + encrypt);
            // The request carries the encrypted text, while mPassword keeps the trimmed input that
            // returnUserInfo later saves.
            mPresenter.userLoginRequest(new LoginBean(mUsername, encrypt));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void returnUserInfo(UserBean userBean) {
        LogUtils.loge("返回的用户数据" + userBean.toString());
        // Token, nickname and the credentials captured by loginRequest are saved. initView reads
        // USERNAME and PASSWORD back to prefill the next visit.
        SPUtils.setSharedStringData(mContext, "TOKEN", userBean.data.token);
        SPUtils.setSharedStringData(mContext, "USERNAME", mUsername);
        SPUtils.setSharedStringData(mContext, "PASSWORD", mPassword);
        SPUtils.setSharedStringData(mContext, "NICKNAME", userBean.data.nickname);
        LogUtils.loge("登录时返回头像数据 1 = https://static-assets.example/" + userBean.data.avatar);
        // childId may arrive as decimal text, and only the part before the first dot is kept, so
        // "12.0" is stored as "12". The escaped pattern makes split treat the dot literally.
        if ((userBean.data.childId.contains("."))) {
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId.split("\\.")[0]);
        } else {
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId);
        }

        // hasChild is checked in both decimal and whole forms. "0.0" or "0" opens
        // BindChildActivity with the login phone and password. Any other value, such as "1.0" or
        // "2", goes to the main screen.
        if (userBean.data.hasChild.contains(".")) {
            if (userBean.data.hasChild.equals("0.0")) {
                Intent intent = new Intent(mContext, BindChildActivity.class);
                LogUtils.loge("传过去的" + mUsername);
                intent.setAction("Register");
                intent.putExtra("loginPhone", mUsername);
                intent.putExtra("loginPwd", mPassword);
                startActivity(intent);
            } else {
                goMain();
            }
        } else {
            if (userBean.data.hasChild.equals("0")) {
                Intent intent = new Intent(mContext, BindChildActivity.class);
                LogUtils.loge("传过去的" + mUsername);
                intent.setAction("Register");
                intent.putExtra("loginPhone", mUsername);
                intent.putExtra("loginPwd", mPassword);
                startActivity(intent);
            } else {
                goMain();
            }
        }
    }

    private void goMain() {
        startActivity(MainActivityNew.class);
    }

    /**
     * Tapping iv1 or iv2 empties its field. The field's watcher then hides that icon and disables
     * the button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                loginRequest();
                break;
            case R.id.ll_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.ll_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.iv1:
                et_username.setText("");
                break;
            case R.id.iv2:
                et_password.setText("");
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }

}
