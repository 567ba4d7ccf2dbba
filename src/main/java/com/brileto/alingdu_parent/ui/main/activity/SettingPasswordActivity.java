package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ForgetPassword;
import com.brileto.alingdu_parent.ui.main.contract.SettingPasswordContract;
import com.brileto.alingdu_parent.ui.main.model.SettingPasswordModel;
import com.brileto.alingdu_parent.ui.main.presenter.SettingPasswordPresenter;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

/**
 * 忘记密码: 验证手机号后设置新密码
 */
public class SettingPasswordActivity extends BaseActivity<SettingPasswordPresenter, SettingPasswordModel> implements SettingPasswordContract.View {
    Toolbar mToolbar;
    EditText et_password;
    EditText et_confirm;
    Button bt_confirm;
    private String mPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm = (EditText) findViewById(R.id.et_confirm);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        mPhone = getIntent().getStringExtra("phone");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPassword();
            }
        });
    }

    private void settingPassword() {
        String password = et_password.getText().toString().trim();
        String confirm = et_confirm.getText().toString().trim();
        if (StringUtil.isEmpty(password)) {
            ToastUitl.showShort("密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(confirm)) {
            ToastUitl.showShort("请再次输入密码");
            return;
        }
        if (!password.equals(confirm)) {
            ToastUitl.showShort("两次输入的密码不一致");
            return;
        }
        try {
            String encrypt = SecurityUtil.encrypt(password, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuTwlvQwO94Wlh20ctm0h3GLqDelZYDTm1FMwLnqOR6vQErXX3kxNGqQ8pIhm1eBQDl34EoIMIM3thoO7s7pI7Za6qt4Do+tkBXrUka2hvbLcNpA2ymzXdj6E6/3HEOKtkZ7E9wdLWuKxBh/aqaPz+ZJ4U/ynm1CDPFxRWXw+V5wIDAQAB");
            mPresenter.forgetPasswdRequest(new ForgetPassword(mPhone, encrypt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnForgetPasswd(BaseResponse response) {
        ToastUitl.showShort(response.msg);
        //回到登录页面
        AppManager.getAppManager().finishActivity(ForgetPasswordActivity.class);
        finish();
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
}
