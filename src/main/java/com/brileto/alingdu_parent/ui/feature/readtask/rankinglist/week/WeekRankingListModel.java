/*
 * Builds the network requests for the four weekly rankings. Each method gets the Api service with
 * the same arguments. It then calls the matching endpoint with Api.getCacheControl(),
 * AppApplication.getCode() and the caller's request bean. Each response passes through unchanged,
 * and the RxSchedulers.io_main transformer is applied. The presenter subscribes to the returned
 * Observable and receives the response object in the shape the endpoint produced.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetRankingListBean;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;

import rx.Observable;
import rx.functions.Func1;

public class WeekRankingListModel implements WeekRankingListContract.Model {
    @Override
    public Observable<RankScore> rankScore(GetRankingListBean getRankingListBean) {

        // All four methods pass identical arguments to getDefault, so a change here must be made
        // in the other three as well, or the rankings would come from differently configured
        // services.
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .rankScore(Api.getCacheControl(), AppApplication.getCode(),getRankingListBean)
                .map(new Func1<RankScore, RankScore>() {
                    @Override
                    public RankScore call(RankScore rankScore) {
                        return rankScore;
                    }
                })
                .compose(RxSchedulers.<RankScore>io_main());
    }

    @Override
    public Observable<RankAiDou> rankAiDou(GetRankingListBean getRankingListBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .rankAiDou(Api.getCacheControl(), AppApplication.getCode(),getRankingListBean)
                .map(new Func1<RankAiDou, RankAiDou>() {
                    @Override
                    public RankAiDou call(RankAiDou rankAiDou) {
                        return rankAiDou;
                    }
                })
                .compose(RxSchedulers.<RankAiDou>io_main());
    }

    @Override
    public Observable<RankRead> rankRead(GetRankingListBean getRankingListBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .rankRead(Api.getCacheControl(), AppApplication.getCode(),getRankingListBean)
                .map(new Func1<RankRead, RankRead>() {
                    @Override
                    public RankRead call(RankRead rankRead) {
                        return rankRead;
                    }
                })
                .compose(RxSchedulers.<RankRead>io_main());
    }

    @Override
    public Observable<RankNote> rankNote(GetRankingListBean getRankingListBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2001")
                .rankNote(Api.getCacheControl(), AppApplication.getCode(),getRankingListBean)
                .map(new Func1<RankNote, RankNote>() {
                    @Override
                    public RankNote call(RankNote rankNote) {
                        return rankNote;
                    }
                })
                .compose(RxSchedulers.<RankNote>io_main());
    }


}
