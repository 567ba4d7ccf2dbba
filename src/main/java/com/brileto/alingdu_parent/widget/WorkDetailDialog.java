/*
 * Shows a full-screen dialog that displays a given text, and keeps the most recent one in a static
 * field so a later static call can cancel it.
 */
package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;

public class WorkDetailDialog {

    private static Dialog mLoadingDialog;
    private static String aidou;

    public static Dialog showDialogForLoading(Activity context, boolean cancelable, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_workdetail, null);
        // Each call replaces the stored dialog, so cancelDialogForLoading can only close the
        // dialog from the latest call.
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.getWindow().setDimAmount(0.78f);
        mLoadingDialog.setCancelable(cancelable);
        // The same flag controls both the back key and a touch outside the dialog.
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingDialog.show();

        // The text is set after show(); this works because the view is already the dialog's
        // content.
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        return mLoadingDialog;

    }

    public static void cancelDialogForLoading() {
        // The null check covers a cancel call made before any dialog was shown.
        if (null != mLoadingDialog) {
            mLoadingDialog.cancel();
        }
    }
}
