/*
 * Declares the three roles of the weekly ranking screen. A Model turns a GetRankingListBean
 * request into an Observable for each of four rankings, and a View receives each result through
 * its matching return callback. The Presenter base ties one View to one Model.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetRankingListBean;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;

import rx.Observable;

public interface WeekRankingListContract {
    interface Model extends BaseModel {
        Observable<RankScore> rankScore(GetRankingListBean getRankingListBean);
        Observable<RankAiDou> rankAiDou(GetRankingListBean getRankingListBean);
        Observable<RankRead> rankRead(GetRankingListBean getRankingListBean);
        Observable<RankNote> rankNote(GetRankingListBean getRankingListBean);

    }
    interface View extends BaseView {
        void returnRankScore(RankScore rankScore);
        void returnRankAiDou(RankAiDou rankAiDou);
        void returnRankRead(RankRead rankRead);
        void returnRankNote(RankNote rankNote);

    }

    /**
     * The Presenter is abstract and empty, so a concrete presenter inherits the View and Model
     * type parameters from BasePresenter and declares the request methods itself.
     */
    abstract class Presenter extends BasePresenter<WeekRankingListContract.View, WeekRankingListContract.Model> {

    }
}
