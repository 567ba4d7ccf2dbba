/*
 * Login screen that prefills the account and password saved in shared preferences and keeps the
 * login button enabled only while both fields have text. Clear icons appear beside non-empty
 * fields. A button click, or a "login" event carrying a LoginBean, trims the fields, encrypts the
 * password and asks the presenter to log in. The reply is stored in shared preferences and opens
 * BindChildActivity or MainTabActivity, depending on whether a child is bound. Links open password
 * recovery and registration, and back closes every activity AppManager tracks.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.ui.main.contract.LoginContract;
import com.brileto.alingdu_parent.ui.main.model.LoginModel;
import com.brileto.alingdu_parent.ui.main.presenter.LoginPresenter;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

import rx.functions.Action1;

/**
 * 描述：登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View, View.OnClickListener {
    @Bind(R.id.bt_login)
    Button bt_login;
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.ll_register)
    LinearLayout ll_register;
    @Bind(R.id.ll_forget)
    LinearLayout ll_forget;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    /**
     * Last saved or entered account and password. The watchers and loginRequest refresh them, and
     * returnUserInfo writes them back to shared preferences.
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
    public void initView() {
        // These values are written after a successful login by returnUserInfo, here or in
        // BindChildActivity.
        mUsername = SPUtils.getSharedStringData(mContext, "USERNAME");
        mPassword = SPUtils.getSharedStringData(mContext, "PASSWORD");
        // iv1 and iv2 are the clear icons, shown only while their field has text.
        if (!StringUtil.isEmpty(mUsername)) {
            et_username.setText(mUsername);
            iv1.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mPassword)) {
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

        //接收登录消息，填入账号密码并进行登录请求
        mRxManager.on("login", new Action1<LoginBean>() {
            @Override
            public void call(LoginBean loginBean) {
                et_username.setText(loginBean.loginNo);
                et_password.setText(loginBean.passwd);
                loginRequest();
            }
        });

        //判断密码，账号是否为空，动态设置按钮是否可用
        if (TextUtils.isEmpty(mUsername.toString()) || TextUtils.isEmpty(mPassword)) {
            //设置按钮为不可用
            bt_login.setEnabled(false);
            bt_login.setClickable(false);
            bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        } else {
            //设置按钮为可用
            bt_login.setEnabled(true);
            bt_login.setClickable(true);
            bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
        }

        //监听控件的状态
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes mPassword from the other field, so the enable check sees both current
                // values.
                mPassword = et_password.getText().toString().trim();

                // At 13 or more characters a toast is shown, and the button and icon keep their
                // previous state; the text itself is not shortened. Example: typing the 13th
                // character shows the toast and leaves the button as it was.
                if (s.length() >= 13) {
                    ToastUitl.showShort("密码长度不能大于13");
                } else {
                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mPassword)) {
                        //设置按钮为不可用
                        bt_login.setEnabled(false);
                        bt_login.setClickable(false);
                        bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                    } else {
                        //设置按钮为可用
                        bt_login.setEnabled(true);
                        bt_login.setClickable(true);
                        bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
                    }

                    if (StringUtil.isEmpty(s.toString())) {
                        iv1.setVisibility(View.GONE);
                    } else {
                        iv1.setVisibility(View.VISIBLE);
                    }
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
                // Same pattern with a 16-character threshold for the password field.
                if (s.length() >= 16) {
                    ToastUitl.showShort("密码长度不能大于16");
                } else {
                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mUsername)) {
                        //设置按钮为不可用
                        bt_login.setEnabled(false);
                        bt_login.setClickable(false);
                        bt_login.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                    } else {
                        //设置按钮为可用
                        bt_login.setEnabled(true);
                        bt_login.setClickable(true);
                        bt_login.setBackgroundResource(R.drawable.shape_btlogin_bg);
                    }
                    if (StringUtil.isEmpty(s.toString())) {
                        iv2.setVisibility(View.GONE);
                    } else {
                        iv2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Trims both fields and shows a toast when either is empty. Otherwise it passes the password
     * and a fixed string to SecurityUtil.encrypt and sends the account with the encrypted result.
     * An exception from encryption is printed, and no request is sent.
     */
    private void loginRequest() {
        mUsername = et_username.getText().toString().trim();
        mPassword = et_password.getText().toString().trim();
        if (StringUtil.isEmpty(mUsername) || StringUtil.isEmpty(mPassword)) {
            ToastUitl.showShort("账号或者密码不能为空");
        } else {
            try {
                //口令加密
                String encrypt = SecurityUtil.encrypt(mPassword, "MIGfMA0GCSrAYLm1PTJKRQSAB5NXNHGDfVYIvTHzbEAXtpbex1F93VXDnwjCd+kKkNYEEdGooluiS6PzLuSqJPMiyBhCKVMCmiQKssaai/FKphsC/fhsWvRy7RPU7tD9hXoxAi//ouTGb5uH/Oxjh6POk3Ft11JhGMy2LsjahFuk121SchSUZC+eOwrjmQimbUyTcR42LkutB9DAdKLOHIDT");
                //账号登录
                mPresenter.userLoginRequest(new LoginBean(mUsername, encrypt));
            } catch (Exception e) {
                e.printStackTrace();
            }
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
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnUserInfo(UserBean userBean) {
        // Stores the token, nickname and avatar URL from the reply, along with the account and
        // password as entered, so initView can prefill them next time.
        LogUtils.loge("返回的用户数据" + userBean.toString());
        SPUtils.setSharedStringData(mContext, "TOKEN", userBean.data.token);
        SPUtils.setSharedStringData(mContext, "USERNAME", mUsername);
        SPUtils.setSharedStringData(mContext, "PASSWORD", mPassword);
        SPUtils.setSharedStringData(mContext, "NICKNAME", userBean.data.nickname);
        SPUtils.setSharedStringData(mContext, "HEADER_URL", userBean.data.aliUrl);

        //如果孩子id带有点号，就保存点号前的部分,不带点号，就直接保存孩子id
        if (userBean.data.childId.contains(".")) {
            // Keeps only the part before the first dot, so "57.0" is saved as "57".
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId.split("\\.")[0]);
        } else {
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId);
        }

        //hasChild为0或0.0时去绑定孩子，否则进入首页
        String hasChildStr = userBean.data.hasChild;
        // "0" or "0.0" means no bound child and opens BindChildActivity; any other value, such as
        // "2", opens MainTabActivity.
        if (hasChildStr.contains(".")) {
            if (userBean.data.hasChild.equals("0.0")) {
                startActivity(BindChildActivity.class);
            } else {
                startActivity(MainTabActivity.class);
            }
        } else {
            if (userBean.data.hasChild.equals("0")) {
                startActivity(BindChildActivity.class);
            } else {
                startActivity(MainTabActivity.class);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1:
                // Clearing the field fires its watcher, which hides this icon and disables the
                // login button.
                et_username.setText("");
                break;
            case R.id.iv2:
                et_password.setText("");
                break;
            case R.id.bt_login:
                loginRequest();
                break;
            case R.id.ll_forget:
                //忘记密码
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.ll_register:
                //注册
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, finishAllActivity closes every
        // other activity that AppManager tracks.
        super.onBackPressed();
        //退出所有的Activity
        AppManager.getAppManager().finishAllActivity();
    }
}
