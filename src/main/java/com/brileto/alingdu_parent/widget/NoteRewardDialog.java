package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;

import java.util.ArrayList;

/**
 * 笔记打赏弹框: 三档爱豆数(首页缓存的 awardNum), 选一档后打赏, 由页面接收 RxBus "note_award" 去请求
 */
public class NoteRewardDialog {

    private static String aidou;
    private static Dialog mLoadingDialog;

    /**
     * 打赏的请求: 由选中的爱豆数做出页面收到的 RxBus 事件内容
     */
    interface Reward {
        Object bean(String aidou);
    }

    /**
     * @param shareContentId 笔记id
     * @param studentId      笔记作者(被打赏的学生)id
     */
    public static Dialog showDialogForLoading(final Activity context, boolean cancelable,
                                              final String shareContentId, final String studentId) {
        return show(context, cancelable, "note_award", new Reward() {
            @Override
            public Object bean(String aidou) {
                return new NoteRewardStudentBean(AppApplication.getToken(),
                        SPUtils.getSharedStringData(context, "CHILD_ID"), shareContentId, studentId, aidou);
            }
        });
    }

    /**
     * 三档爱豆数的打赏弹框, 确定后发出 RxBus event
     */
    static Dialog show(final Activity context, boolean cancelable, final String event, final Reward reward) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.getWindow().setDimAmount(0.5f);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(true);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();

        initDialog(context, view, event, reward);
        return mLoadingDialog;
    }

    private static void initDialog(final Activity context, View view, final String event, final Reward reward) {
        final ArrayList awardNum = (ArrayList) ACache.get(context).getAsObject("awardNum");
        final View[] tiers = {view.findViewById(R.id.rl_left), view.findViewById(R.id.rl_center), view.findViewById(R.id.rl_right)};
        final TextView[] texts = {(TextView) view.findViewById(R.id.tv_left), (TextView) view.findViewById(R.id.tv_center), (TextView) view.findViewById(R.id.tv_right)};
        final ImageView[] checks = {(ImageView) view.findViewById(R.id.iv_left), (ImageView) view.findViewById(R.id.iv_center), (ImageView) view.findViewById(R.id.iv_right)};
        if (awardNum == null) {
            cancelDialogForLoading();
            return;
        }
        aidou = (String) awardNum.get(0);
        for (int i = 0; i < tiers.length; i++) {
            texts[i].setText(awardNum.get(i) + "爱豆");
            final int chosen = i;
            tiers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aidou = (String) awardNum.get(chosen);
                    for (int j = 0; j < tiers.length; j++) {
                        tiers[j].setBackgroundResource(j == chosen ? R.drawable.shape_aidou_reward1 : R.drawable.shape_aidou_reward);
                        checks[j].setVisibility(j == chosen ? View.VISIBLE : View.INVISIBLE);
                        texts[j].setTextColor(context.getResources().getColor(j == chosen ? R.color.main_color : R.color.text_normal));
                    }
                }
            });
        }
        /**
         * 打赏
         */
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(event, reward.bean(aidou));
                cancelDialogForLoading();
            }
        });
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }
}
