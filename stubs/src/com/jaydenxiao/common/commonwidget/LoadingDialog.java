// Replacement for AndroidFire's common module (not published): the "loading" dialog shown while a request runs.
package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Activity context, String msg) {
        cancelDialogForLoading();
        LinearLayout view = new LinearLayout(context);
        view.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        view.addView(text);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setContentView(view);
        if (!context.isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
            mLoadingDialog = null;
        }
    }
}
