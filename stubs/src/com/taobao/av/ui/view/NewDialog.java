// Stand-in for the Taobao video-recorder SDK (not rebuilt): a dialog with a message and two buttons.
package com.taobao.av.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewDialog extends Dialog {
    private final TextView msg;
    private final TextView left;
    private final TextView right;

    public NewDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        msg = new TextView(activity);
        left = new TextView(activity);
        right = new TextView(activity);
        content.addView(msg);
        content.addView(left);
        content.addView(right);
        setContentView(content);
    }

    public void setMsg(String text) {
        msg.setText(text);
    }

    public void setLeftMsg(String text) {
        left.setText(text);
    }

    public void setRightMsg(String text) {
        right.setText(text);
    }

    public void setLeftMsgListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightMsgListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
