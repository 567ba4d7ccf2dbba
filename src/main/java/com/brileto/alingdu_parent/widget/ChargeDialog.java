package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;

/**
 * 爱豆不足, 不能奖励: 去充值 (爱豆充值) 或取消
 */
public class ChargeDialog {

    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(final Activity context, boolean cancelable, String studentName) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_charge, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText("爱豆不足，不能奖励" + studentName + "，去充值吧");
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.cancel();
            }
        });
        view.findViewById(R.id.tv_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AiDouChargeNewActivity.class));
                mLoadingDialog.cancel();
            }
        });
        mLoadingDialog.show();
        return mLoadingDialog;
    }
}
