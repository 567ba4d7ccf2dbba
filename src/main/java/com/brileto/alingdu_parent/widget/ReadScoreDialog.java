package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;

/**
 * 评分提示: 还有同学的作品没有打分时提醒打分的孩子(班长)
 */
public class ReadScoreDialog {

    public static Dialog showDialogForLoading(Activity context, boolean cancelable, String childName) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_workdetail, null);
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.tv_content)).setText("还有同学的作品没有打分，" + childName + "请给每一位同学打分");
        dialog.show();
        return dialog;
    }
}
