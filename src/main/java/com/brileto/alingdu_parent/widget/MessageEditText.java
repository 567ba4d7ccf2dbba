package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 评论输入框: 软键盘弹出时按返回键, 通知页面收起评论栏
 */
public class MessageEditText extends EditText {
    private SoftPanelBackListener listener;

    public interface SoftPanelBackListener {
        void onClickBack();
    }

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SoftPanelBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onClickBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
