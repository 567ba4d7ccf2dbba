/*
 * Collects a feedback message and a contact string and submits them with the stored login token.
 * initPresenter hands this view and the model to the presenter. initView wires the toolbar, a text
 * watcher on the message field and the submit button. The watcher puts back the previous text when
 * a multi-character insertion is found to be emoji, and keeps the submit button background and the
 * length counter in step with the message. A successful request comes back through returnFeedBack,
 * which shows the server message and closes the screen; errors come back through showErrorTip as a
 * toast.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.FeedBackBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.FeedBackContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.FeedBackPresenter;
import com.brileto.alingdu_parent.ui.model.FeedBackModel;
import com.brileto.alingdu_parent.utils.StringUtil;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {


    Button bt_submit;
    Toolbar mToolbar;
    EditText et_content;
    EditText et_contact;
    TextView tv_num;
    /**
     * cursorPos, inputAfterText and resetText are shared by the watcher callbacks. The first two
     * hold the state before each edit. resetText marks the edit caused by restoring the old text,
     * so that edit is neither recorded nor checked again.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;
    private String mContent;
    private String mContact;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Shows the response's msg field as a short toast, then finishes the activity.
     */
    @Override
    public void returnFeedBack(BaseResponse object) {
        ToastUitl.showShort(object.msg);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition lets any exit transition run; older
                // versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Sets the button look for any text already present; afterTextChanged keeps it updated
        // from then on.
        if (StringUtil.isEmpty(et_content.getText().toString())) {
            bt_submit.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        } else {
            bt_submit.setBackgroundResource(R.drawable.shape_btlogin_bg);
        }

        et_content.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = et_content.getSelectionEnd();
                    // 记录当改变字符串前EdtiText的内容
                    inputAfterText = s.toString();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据长度判定只有添加或者删除的时候 才执行清理特殊符号操作，不影响中文输入
                if (!resetText) {
                    // count - before is the net growth of the edit. Typing one letter gives 1 - 0
                    // = 1 and is skipped. Pasting "abc" gives 3 - 0 = 3 and is checked. An input
                    // method replacing two composed letters with one character gives 1 - 2 = -1
                    // and is skipped.
                    if (count - before >= 2) {// 一次添加超过1个文字 视为粘贴操作
                        if (KeyBordUtil.isEmoji(s.subSequence(start + before, start
                                + count).toString())) {
                            // The flag is set before setText so the watcher callbacks fired by
                            // that setText skip recording; the onTextChanged of that same edit
                            // then clears it.
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号",
                                    Toast.LENGTH_SHORT).show();
                            // 是表情符号就将文本还原为改变前的字符串
                            et_content.setText(inputAfterText);
                            CharSequence text = et_content.getText();
                            // Puts the cursor at the end of the restored text, so typing continues
                            // after it.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    bt_submit.setBackgroundResource(R.drawable.shape_btlogin_bg);
                    // The counter shows the current length over 300, for example "12/300"; the
                    // empty branch shows "0/300".
                    tv_num.setText(s.length() + "/300");
                } else {
                    bt_submit.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                    tv_num.setText(s.length() + "/300");
                }
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent = et_content.getText().toString();
                mContact = et_contact.getText().toString();
                // Emoji in either field blocks submission before the empty checks run, so at most
                // one toast appears per tap.
                if (KeyBordUtil.isEmoji(mContact) || KeyBordUtil.isEmoji(mContent)) {
                    ToastUitl.showShort("不能输入表情");
                    return;
                }
                if (StringUtil.isEmpty(mContent)) {
                    ToastUitl.showShort("反馈内容不能为空");
                } else if (StringUtil.isEmpty(mContact)) {
                    ToastUitl.showShort("联系方式不能为空");
                } else {
                    // The message is checked before the contact, so with both empty only the
                    // message toast shows. The request carries the token from AppApplication.
                    mPresenter.feedBackRequest(new FeedBackBean(AppApplication.getToken(), mContent, mContact));
                }

            }
        });
    }


    @Override
    public void stopLoading() {


    }

}
