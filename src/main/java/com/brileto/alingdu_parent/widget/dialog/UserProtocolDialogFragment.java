/*
 * Dialog that asks the user to accept the user agreement and privacy policy. onCreateView binds
 * the views through the generated binding class, then fills the text, which has two tappable
 * ranges that open the agreement and privacy screens. Agree stores a true flag in shared
 * preferences, closes the dialog and posts an AgreeAgreementEvent(true). Cancel only closes the
 * dialog and posts false, so listeners on the event bus decide what follows.
 */
package com.brileto.alingdu_parent.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.event.AgreeAgreementEvent;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;
import com.brileto.alingdu_parent.ui.html5.UserPrivacyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户协议与隐私政策dialog
 */
public class UserProtocolDialogFragment extends DialogFragment {


    /**
     * Set by the binding class during ButterKnife.bind; null until onCreateView has run.
     */
    TextView tvContent;
    TextView tvCancel;
    TextView tvAgree;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_protocol, container);
        // Must come before loadData, which writes to tvContent.
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    /**
     * Called by the binding class's click listeners for the cancel and agree views only; other ids
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // The flag is saved before the event is posted, so a subscriber that reads the
                // preference already sees true.
                SPUtils.setSharedBooleanData(getActivity(), AppConstant.agree_protocol, true);
                dismiss();
                EventBus.getDefault().post(new AgreeAgreementEvent(true));
                break;
            case R.id.tv_cancel:
                dismiss();
                EventBus.getDefault().post(new AgreeAgreementEvent(false));
                break;
        }
    }


    private void loadData() {
        // The link offsets below are fixed character positions in this text. Editing any text
        // before them shifts the links off the two titles.
        SpannableString spanableInfo = new SpannableString("感谢您选择爱领读家长端APP!  \n" +
                "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户协议》和《隐私政策》内的所有条款。  \n" +
                "如您同意，请点击“确定”开始接受我们的服务。");
        // Covers characters 68 up to, but not including, 74. It opens the user agreement screen
        // when tapped.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtils.startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link color and underline, so the link looks like the
                // colored text around it rather than a standard hyperlink.
                ds.setColor(getResources().getColor(R.color.main_color));    //设置文字颜色
                ds.setUnderlineText(false);      //取消下划线
            }
        }, 68, 74, 0);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 68, 74, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Second link, characters 75 up to 81, which opens the privacy screen.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtils.startActivity(UserPrivacyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));    //设置文字颜色
                ds.setUnderlineText(false);      //取消下划线
            }
        }, 75, 81, 0);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 75, 81, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(spanableInfo);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
