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
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

import java.util.ArrayList;

/**
 * 评分页的打赏弹框: 三档爱豆数(首页缓存的 awardNum), 选一档后打赏该同学的作品, 由页面接收 RxBus "reward_student" 去请求
 */
public class BeanAwardDialog {

    private static String aidou;
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(final Activity context, boolean cancelable, final PingFenBean.PingFen pingFen) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.getWindow().setDimAmount(0.5f);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(true);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();

        final ArrayList awardNum = (ArrayList) ACache.get(context).getAsObject("awardNum");
        final View[] tiers = {view.findViewById(R.id.rl_left), view.findViewById(R.id.rl_center), view.findViewById(R.id.rl_right)};
        final TextView[] texts = {(TextView) view.findViewById(R.id.tv_left), (TextView) view.findViewById(R.id.tv_center), (TextView) view.findViewById(R.id.tv_right)};
        final ImageView[] checks = {(ImageView) view.findViewById(R.id.iv_left), (ImageView) view.findViewById(R.id.iv_center), (ImageView) view.findViewById(R.id.iv_right)};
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
                    }
                }
            });
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("reward_student", new RewardStudentBean(AppApplication.getToken(),
                        SPUtils.getSharedStringData(context, "CHILD_ID"), pingFen.studentId, pingFen.answerId, aidou));
                mLoadingDialog.dismiss();
            }
        });
        return mLoadingDialog;
    }
}
