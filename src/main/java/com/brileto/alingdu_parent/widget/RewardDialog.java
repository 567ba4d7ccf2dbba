/*
 * Shows the reward dialog for a shared content item, offering three preset amounts from the ACache
 * list "awardNum", whose entries are strings. showDialogForLoading shows the dialog and initDialog
 * fills it; the chosen amount and the dialog live in static fields. Confirm compares the stored
 * balance with the chosen amount, then posts an AwardBean on RxBus under "award" or opens
 * ChargeDialog, and closes this dialog in both cases. There is no typed amount, and an outside
 * touch closes the dialog.
 */
package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AwardBean;

import java.util.ArrayList;

public class RewardDialog {

    /**
     * Chosen preset as a string; it starts at the left entry and changes with each preset tap.
     */
    private static String aidou;
    /**
     * Most recent dialog only; each showing overwrites it.
     */
    private static Dialog mLoadingDialog;


    /**
     * The dialog is shown before initDialog runs. When no preset list is cached, the caller
     * therefore gets back a dialog that initDialog has already cancelled.
     */
    public static Dialog showDialogForLoading(final Activity context,
                                              boolean cancelable, final String shareContentId, final String studentName) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.getWindow().setDimAmount(0.5f);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(true);

        mLoadingDialog.setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();

        initDialog(context, view, shareContentId, studentName);  // 赋值操作
        return mLoadingDialog;
    }

    private static void initDialog(final Activity context, View view, final String shareContentId, final String studentName) {

        // Entries are cast to String and later parsed as integers, so each must be a decimal
        // string; indexes 0 to 2 are read.
        final ArrayList awardNum = (ArrayList) ACache.get(context).getAsObject("awardNum");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        final RelativeLayout rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        final RelativeLayout rl_center = (RelativeLayout) view.findViewById(R.id.rl_center);
        final RelativeLayout rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        final TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        final TextView tv_center = (TextView) view.findViewById(R.id.tv_center);
        final TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        final ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
        final ImageView iv_center = (ImageView) view.findViewById(R.id.iv_center);
        final ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);

        // Without a cached list nothing can be chosen, so the dialog closes at once and no
        // listener is attached.
        if (awardNum == null) {
            cancelDialogForLoading();
            return;
        }
        aidou = (String)awardNum.get(0);

        // Final local, read once per showing, so confirm never sees a balance change made while
        // the dialog is open.
        final String beancount = SPUtils.getSharedStringData(context,"beancount");

        Integer.parseInt( beancount);
        Integer.parseInt( aidou );
        tv_left.setText((String)awardNum.get(0) + "爱豆");
        tv_center.setText((String)awardNum.get(1) + "爱豆");
        tv_right.setText((String)awardNum.get(2) + "爱豆");
        /**
         * 打赏
         */
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are parsed on every tap. For example, balance "30" with aidou "50"
                // goes to ChargeDialog, while "50" with "50" posts the award.
                if (Integer.parseInt( beancount ) >= Integer.parseInt( aidou )){

                    RxBus.getInstance().post("award",
                            new AwardBean(AppApplication.getToken(), shareContentId,
                                    studentName, aidou + ""));
                    cancelDialogForLoading();
                }else{
                    // ChargeDialog is opened before this dialog is cancelled;
                    // cancelDialogForLoading touches only RewardDialog's own static dialog.
                    ChargeDialog.showDialogForLoading(context,true,studentName);
                    cancelDialogForLoading();
                }
            }
        });

        // Each preset stores its own entry and gives only itself the highlight background, check
        // icon and accent colour; the center and right boxes use indexes 1 and 2.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aidou = (String)awardNum.get(0);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                iv_left.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.INVISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_center.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_right.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
        });
        rl_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aidou = (String)awardNum.get(1);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                iv_left.setVisibility(View.INVISIBLE);
                iv_center.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_right.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
        });
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aidou = (String)awardNum.get(2);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward1);
                iv_left.setVisibility(View.INVISIBLE);
                iv_center.setVisibility(View.INVISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_center.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_right.setTextColor(context.getResources().getColor(R.color.main_color));
            }
        });
    }


    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

}
