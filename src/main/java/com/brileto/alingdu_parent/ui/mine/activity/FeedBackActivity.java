/*
 * Feedback screen where the user types a message and a contact, then submits both with the app
 * token through the presenter. The reply is shown as a toast and the screen closes. A text watcher
 * on the message field rejects emoji as they are typed by putting back the text from just before
 * the change. Its three callbacks share the cursorPos, inputAfterText and resetText fields. The
 * watcher also keeps the submit button's look and the n/300 counter in step with the text.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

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

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.FeedBackBean;
import com.brileto.alingdu_parent.ui.mine.contract.FeedBackContract;
import com.brileto.alingdu_parent.ui.mine.model.FeedBackModel;
import com.brileto.alingdu_parent.ui.mine.presenter.FeedBackPresenter;
import com.brileto.alingdu_parent.utils.StringUtil;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.et_contact)
    EditText et_contact;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_num)
    TextView tv_num;


    /**
     * Values read from the two fields at the moment submit is pressed.
     */
    private String mContent;
    private String mContact;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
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
                // finishAfterTransition exists only from API 21, so older devices close the
                // activity plainly.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Sets the button background for the starting text, since the watcher below only reacts to
        // later edits.
        if (StringUtil.isEmpty(et_content.getText().toString())){
            bt_submit.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }else {
            bt_submit.setBackgroundResource(R.drawable.shape_btlogin_bg);
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a restore is under way the snapshot is left alone, so it still holds the
                // text from before the rejected emoji.
                if (!resetText) {
                    cursorPos = et_content.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    //一次新增两个及以上字符时检查是否为表情
                    if (count - before >= 2) {
                        // 是表情符号就将文本还原为输入表情符号之前的内容
                        CharSequence input = s.subSequence(start + before, start + count);
                        // The slice checked runs from start+before to start+count. For example,
                        // two characters added at position 5 with none replaced give count 2 and
                        // before 0, so the slice is 5 to 7.
                        if (KeyBordUtil.isEmoji(input.toString())) {
                            // Raised before setText because setText fires this watcher again. That
                            // nested onTextChanged takes the else branch and lowers the flag
                            // instead of checking again.
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            et_content.setText(inputAfterText);
                            CharSequence text = et_content.getText();
                            // Moves the cursor to the end of the restored text.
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

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after a restore, so the counter shows the restored length; 12
                // characters give "12/300".
                if (!StringUtil.isEmpty(s.toString())){
                    bt_submit.setBackgroundResource(R.drawable.shape_btlogin_bg);
                    tv_num.setText(s.length()+"/300");
                }else{
                    bt_submit.setBackgroundResource(R.drawable.shape_bt_enable_bg);
                    tv_num.setText(s.length()+"/300");
                }
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent = et_content.getText().toString();
                mContact = et_contact.getText().toString();
                // The button's look never blocks a click, so the checks run here in order: emoji
                // in either field, then an empty message, then an empty contact. The first failure
                // shows its toast and stops the send.
                if (KeyBordUtil.isEmoji(mContact) || KeyBordUtil.isEmoji(mContent)) {
                    ToastUitl.showShort("不能输入表情");
                    return;
                }
                if (StringUtil.isEmpty(mContent)) {
                    ToastUitl.showShort("反馈内容不能为空");
                    return;
                }
                if (StringUtil.isEmpty(mContact)) {
                    ToastUitl.showShort("联系方式不能为空");
                    return;
                }
                mPresenter.feedBackRequest(new FeedBackBean(AppApplication.getToken(), mContent, mContact));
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

    /**
     * State shared by the watcher callbacks. resetText is true only between a rejected emoji's
     * setText and the watcher call that setText triggers.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    @Override
    public void returnFeedBack(BaseResponse baseResponse) {
        // Shows the message carried by the response and closes the screen.
        ToastUitl.showShort(baseResponse.msg);
        finish();
    }
}
