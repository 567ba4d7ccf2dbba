/*
 * Screen where a parent binds a child account by entering the child's login name and password. The
 * starting intent supplies the parent's phone, the parent's password and an action. The username
 * field filters emoji as they are typed, and both fields recolour the bind button. A click sends a
 * BindChildBean through the presenter. After a successful bind, a "Register" action starts a
 * parent login whose reply is saved to shared preferences and routes onward; any other action
 * closes the screen and posts a "bind_succeed" event carrying the child id.
 */
package com.brileto.alingdu_parent.ui.feature.bindchild;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BindChildBean;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.NewBindData;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.feature.register.RegisterActivity;
import com.brileto.alingdu_parent.ui.main.contract.BindChildContract;
import com.brileto.alingdu_parent.ui.main.model.BindChildModel;
import com.brileto.alingdu_parent.ui.main.presenter.BindChildPresenter;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.brileto.alingdu_parent.utils.SecurityUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.wxapi.WXPayEntryActivity;

/**
 * 描述：绑定孩子界面
 */
public class BindChildActivity extends BaseActivity<BindChildPresenter, BindChildModel> implements BindChildContract.View {

    @BindView(R.id.bt_bind)
    Button bt_bind;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Parent phone number from the "loginPhone" extra; it is sent with every bind request and
     * saved as USERNAME after the follow-up login.
     */
    private String phone;
    /**
     * username and password hold the latest trimmed field values; both watchers and bindRequest
     * overwrite them before use.
     */
    private String username;
    private String password;

    /**
     * Parent password from the "loginPwd" extra, used by loginRequest and saved as PASSWORD in
     * returnUserInfo.
     */
    private String mPassword;
    /**
     * Intent action that returnChildInfo compares with "Register" to choose between logging in and
     * closing.
     */
    private String mAction;

    /**
     * Emoji-filter state: cursorPos and inputAfterText snapshot the field before each edit, and
     * resetText marks that the next change is the filter's own setText, so that change is not
     * filtered again.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindchild;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Closes any WXPayEntryActivity instance that AppManager tracks.
        AppManager.getAppManager().finishActivity(WXPayEntryActivity.class);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 21 and above, finishAfterTransition lets a shared-element exit transition
                // play before closing; older releases just finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        phone = getIntent().getStringExtra("loginPhone");
        mPassword = getIntent().getStringExtra("loginPwd");
        mAction = getIntent().getAction();
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped while resetText is set, so the filter's own setText does not replace the
                // snapshot of the text from before the emoji.
                if (!resetText) {
                    cursorPos = et_username.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤还是会执行
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { //输入的字符进行判断
                if (!resetText) {
                    // Only edits that grow the text by two or more characters are checked.
                    // Example: typing a two-character emoji at offset 3 gives start 3, before 0
                    // and count 2, so characters 3 to 5 are tested.
                    if (count - before >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(
                                start + before, start + count);
                        if (KeyBordUtil.isEmoji(input.toString())) {
                            // Set before setText because setText re-enters this watcher
                            // synchronously; that nested onTextChanged lands in the else branch
                            // and clears the flag.
                            resetText = true;
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            et_username.setText(inputAfterText);
                            CharSequence text = et_username.getText();
                            //光标移动到文本末尾
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // After the restore, the selection is placed at the end of the
                                // restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    // Consumes the flag set by the filter, so the next user edit is checked again.
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Either field being empty dims the button. Only the background changes and the
                // button stays clickable, so bindRequest repeats the emptiness check.
                username = et_username.getText().toString().trim();
                password = et_password.getText().toString().trim();

                if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
                    bt_bind.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_bind.setBackgroundResource(R.drawable.shape_btlogin_bg);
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
                // Same rule as the username watcher, run when the password changes.
                username = et_username.getText().toString().trim();
                password = et_password.getText().toString().trim();

                if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
                    bt_bind.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                } else {
                    bt_bind.setBackgroundResource(R.drawable.shape_btlogin_bg);
                }
            }
        });
        bt_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提供判空，密码与账号判空
                bindRequest();
            }
        });
    }

    /**
     * Reads both fields and rejects emoji or empty input with a toast. Otherwise it passes the
     * child's password and the fixed string to SecurityUtil.encrypt and sends the login name, the
     * encrypted result and the parent phone to the presenter. If encryption throws, the stack
     * trace is printed and no request is sent.
     */
    private void bindRequest() {
        username = et_username.getText().toString().trim();
        password = et_password.getText().toString().trim();

        //过滤emoji表情
        if (KeyBordUtil.isEmoji(username) || KeyBordUtil.isEmoji(password)) {
            ToastUitl.showShort("不能输入表情哦");
            return;
        }
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            ToastUitl.showShort("登录账号或者密码不能为空");
        } else {
            try {
                //加密密码
                String encrypt = SecurityUtil.encrypt(password, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM");
                //孩子信息绑定  孩子登录名，孩子密码，家长手机号
                mPresenter.childInfoRequest(new BindChildBean(username, encrypt, phone));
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
        // Error messages from the presenter are shown as short toasts.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnUserInfo(UserBean userBean) {
        // Handles the reply to the login started by loginRequest. It stores the token, nickname
        // and avatar URL from the reply, plus the phone and password from the intent, in shared
        // preferences.
        LogUtils.loge("返回的用户数据" + userBean.toString());
        //保存用户数据
        SPUtils.setSharedStringData(mContext, "TOKEN", userBean.data.token);
        SPUtils.setSharedStringData(mContext, "USERNAME", phone);
        SPUtils.setSharedStringData(mContext, "PASSWORD", mPassword);
        SPUtils.setSharedStringData(mContext, "NICKNAME", userBean.data.nickname);
        SPUtils.setSharedStringData(mContext, "HEADER_URL", userBean.data.aliUrl);

        //如果孩子id带有点号，就保存点号前的部分,不带点号，就直接保存孩子id
        if (userBean.data.childId.contains(".")) {
            // Example: childId "1024.0" is stored as "1024", while "1024" is stored unchanged.
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId.split("\\.")[0]);
        } else {
            SPUtils.setSharedStringData(mContext, "CHILD_ID", userBean.data.childId);
        }

        //hasChild为0或0.0时去绑定孩子，否则进入首页
        String hasChildStr = userBean.data.hasChild;
        // A hasChild of "0" or "0.0" means no child is bound and opens this screen again; any
        // other value, such as "1" or "1.0", opens MainActivityNew.
        if (hasChildStr.contains(".")) {
            if (userBean.data.hasChild.equals("0.0")) {
                startActivity(BindChildActivity.class);
            } else {
                startActivity(MainActivityNew.class);
            }
        } else {
            if (userBean.data.hasChild.equals("0")) {
                startActivity(BindChildActivity.class);
            } else {
                startActivity(MainActivityNew.class);
            }
        }
    }

    @Override
    public void returnChildInfo(BaseResponse baseResponse) {
        // Called after a successful bind. The register and login screens tracked by AppManager are
        // closed before branching.
        LogUtils.loge("绑定成功返回的孩子信息为" + baseResponse.toString());
        AppManager.getAppManager().finishActivity(RegisterActivity.class);
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        // For "Register", a parent login is started with the intent's credentials. Otherwise the
        // screen closes and the new child's id is posted on RxBus under "bind_succeed", with the
        // response data cast to NewBindData.NewBind.
        if ("Register".equals(mAction)) {
            loginRequest();
        } else {
            finish();
            RxBus.getInstance().post("bind_succeed", ((NewBindData.NewBind) baseResponse.data).childrenId);
        }
    }

    private void loginRequest() {
        // Nothing is sent when the intent gave no phone or password. Otherwise the password is
        // encrypted as in bindRequest, and the LoginBean reply arrives in returnUserInfo.
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(mPassword)) {

        } else {
            try {
                //加密密码
                String encrypt = SecurityUtil.encrypt(mPassword, "MIGfMA0GCSyTQKs0GMDGPRIDG2COLTQBiFJOxAUuFanzRsB83Uzv14siv5h1HKkWxqUZDFk6IPqQpcSN5sKJoCU8jvHEpU1jRqx9uUJQw04RjQIOI0lekR8b3nF9Ja2cf4Uo+nrUJfFjo9nbxUrZxT2idrHyk7V5/6YEITkoI1R3trMDmUrYg/xnjMb+FK7E/jxi4QGAToEYAx+G9tPXCQRM");
                mPresenter.userLoginRequest(new LoginBean(phone, encrypt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
