/*
 * Lets the signed-in user change their password using three fields: the old password, the new one,
 * and the new one repeated. Each field's watcher re-reads all three fields into pwd1..pwd3,
 * switches the save button's background between two drawables depending on whether all three are
 * filled, and shows that field's clear icon while it holds text. Tapping save re-reads the fields
 * and runs the checks in a fixed order. Only when every check passes does it encrypt the passwords
 * and hand a ChangePwdBean to the presenter, whose answer comes back through returnUpdatePasswd or
 * showErrorTip.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangePwdBean;
import com.brileto.alingdu_parent.ui.main.contract.ChangePwdContract;
import com.brileto.alingdu_parent.ui.main.model.ChangePwdModel;
import com.brileto.alingdu_parent.ui.main.presenter.ChangePwdPresenter;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity<ChangePwdPresenter, ChangePwdModel> implements ChangePwdContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_pwd3)
    EditText et_pwd3;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.bt_keep)
    Button bt_keep;
    /**
     * Trimmed copies of the old password, the new password and the repeated new password. Every
     * watcher and the save click overwrite all three before use, so they carry nothing from one
     * event to the next.
     */
    private String pwd1;
    private String pwd2;
    private String pwd3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public void initPresenter() {
        // Passes this view and mModel to the presenter, which the save button's request and the
        // returnUpdatePasswd and showErrorTip callbacks rely on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        /*修改密码*/
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21 (Lollipop), so older devices fall
                // back to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // The three clear icons share this activity's onClick, which empties the field matching
        // the tapped icon's id.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        et_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are re-read, not just the edited one, so the button background
                // reflects the whole form; trim strips surrounding spaces before the emptiness
                // test.
                pwd1 = et_pwd1.getText().toString().trim();
                pwd2 = et_pwd2.getText().toString().trim();
                pwd3 = et_pwd3.getText().toString().trim();
                if (StringUtil.isEmpty(pwd1) || StringUtil.isEmpty(pwd2) || StringUtil.isEmpty(pwd3)) {
                    // Only the background drawable changes and the button stays clickable, so the
                    // save handler repeats the emptiness checks itself.
                    bt_keep.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_keep.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                // The icon test uses the untrimmed editable s, not the trimmed field value used
                // for the button above.
                if (!StringUtil.isEmpty(s.toString())) {
                    iv1.setVisibility(View.VISIBLE);
                } else {
                    iv1.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same logic as the first watcher; only the icon it toggles (iv2) differs.
                pwd1 = et_pwd1.getText().toString().trim();
                pwd2 = et_pwd2.getText().toString().trim();
                pwd3 = et_pwd3.getText().toString().trim();
                if (StringUtil.isEmpty(pwd1) || StringUtil.isEmpty(pwd2) || StringUtil.isEmpty(pwd3)) {
                    bt_keep.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_keep.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                if (!StringUtil.isEmpty(s.toString())) {
                    iv2.setVisibility(View.VISIBLE);
                } else {
                    iv2.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_pwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same logic again, toggling iv3 for the repeat field.
                pwd1 = et_pwd1.getText().toString().trim();
                pwd2 = et_pwd2.getText().toString().trim();
                pwd3 = et_pwd3.getText().toString().trim();
                if (StringUtil.isEmpty(pwd1) || StringUtil.isEmpty(pwd2) || StringUtil.isEmpty(pwd3)) {
                    bt_keep.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_keep.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
                if (!StringUtil.isEmpty(s.toString())) {
                    iv3.setVisibility(View.VISIBLE);
                } else {
                    iv3.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd1 = et_pwd1.getText().toString().trim();
                pwd2 = et_pwd2.getText().toString().trim();
                pwd3 = et_pwd3.getText().toString().trim();
                // Emoji are rejected before any other check, so a field containing an emoji gets
                // this message even if another field is empty.
                if (KeyBordUtil.isEmoji(pwd1) || KeyBordUtil.isEmoji(pwd2) || KeyBordUtil.isEmoji(pwd3)) {
                    ToastUitl.showShort("密码不能输入表情");
                    return;
                }
                // Checks run in order and only the first failing one is shown. Example: old
                // abc123, new abc1234, repeat abc12345 passes the empty checks and the same-as-old
                // checks, then stops at the mismatch toast before any length check.
                if (StringUtil.isEmpty(pwd1)) {
                    ToastUitl.showShort("请输入原密码");
                } else if (StringUtil.isEmpty(pwd2)) {
                    ToastUitl.showShort("请输新密码");
                } else if (StringUtil.isEmpty(pwd3)) {
                    ToastUitl.showShort("请再次输入新密码");
                } else if (pwd1.equals(pwd3)) {
                    ToastUitl.showShort("新旧密码不能一致");
                } else if (pwd1.equals(pwd2)) {
                    ToastUitl.showShort("新旧密码不能一致");
                } else if (!pwd2.equals(pwd3)) {
                    ToastUitl.showShort("两次密码输入不一致");
                } else if (pwd1.length() > 16 || pwd1.length() < 6) {
                    ToastUitl.showShort("请输入长度在6-16位的密码");
                } else if (pwd2.length() > 16 || pwd2.length() < 6) {
                    ToastUitl.showShort("请输入长度在6-16位的密码");
                } else if (pwd3.length() > 16 || pwd3.length() < 6) {
                    ToastUitl.showShort("请输入长度在6-16位的密码");
                } else {

                    try {
                        // Each password is encrypted by SecurityUtil with the same fixed key
                        // string before it is sent. The first two bean arguments both come from
                        // the old password, followed by the new one, the stored token and the
                        // USERNAME saved in shared preferences.
                        mPresenter.updatePasswdRequest(new ChangePwdBean(SecurityUtil.encrypt(pwd1, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM"),
                                SecurityUtil.encrypt(pwd1, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM"),
                                SecurityUtil.encrypt(pwd2, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM"),
                                AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "USERNAME")));
                    } catch (Exception e) {
                        // Any exception from encryption or the request is only printed; no toast
                        // appears and the screen stays open.
                        e.printStackTrace();
                    }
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
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnUpdatePasswd(BaseResponse response) {
        // Shows the response message and closes the screen regardless of what the message says.
        ToastUitl.showShort(response.msg);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1:
                // Clearing the text fires that field's watcher, which hides the icon again and
                // updates the save button's background.
                et_pwd1.setText("");
                break;
            case R.id.iv2:
                et_pwd2.setText("");
                break;
            case R.id.iv3:
                et_pwd3.setText("");
                break;
        }
    }
}
