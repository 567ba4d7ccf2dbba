/*
 * Declares the contract for the newer personal-center screen. The model has four Observable
 * requests: unread messages, school magazine, a time statistic built from a GetTimeBean, and the
 * parent's child list. The view has one matching return method for each result.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;

import rx.Observable;

public interface MineContractNew {
    interface Model extends BaseModel {
        Observable<MessageUnreadBean> getMessageUnread(String userCode);
        Observable<SchoolMagazine> schoolMagazine(String userCode);
        /**
         * Unlike the other three requests, this one takes a whole GetTimeBean instead of a user
         * code and yields a Statistic.
         */
        Observable<Statistic> setTime(GetTimeBean getTimeBean);
        //获取家长端的孩子列表
        Observable<MyChildBean> getMyChild(String userCode);
    }

    interface View extends BaseView {
        void returnMessageUnread(MessageUnreadBean messageUnreadBean);
        void returnSchoolMagazine(SchoolMagazine schoolMagazine);
        void returnTimeResult(Statistic statistic);
        void returnMyChild(MyChildBean myChild);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
