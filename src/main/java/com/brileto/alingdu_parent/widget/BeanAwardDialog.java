package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;

/**
 * 评分页的打赏弹框: 三档爱豆数(首页缓存的 awardNum), 选一档后打赏该同学的作品, 由页面接收 RxBus "reward_student" 去请求
 */
public class BeanAwardDialog {

    public static Dialog showDialogForLoading(final Activity context, boolean cancelable, final PingFenBean.PingFen pingFen) {
        return NoteRewardDialog.show(context, cancelable, "reward_student", new NoteRewardDialog.Reward() {
            @Override
            public Object bean(String aidou) {
                return new RewardStudentBean(AppApplication.getToken(),
                        SPUtils.getSharedStringData(context, "CHILD_ID"), pingFen.studentId, pingFen.answerId, aidou);
            }
        });
    }
}
