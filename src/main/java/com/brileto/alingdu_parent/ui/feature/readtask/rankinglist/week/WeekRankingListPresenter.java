/*
 * Runs the four weekly ranking requests for a bound view. Each get method asks mModel for an
 * Observable, subscribes an RxSubscriber built with mContext and false, and registers the
 * subscription with mRxManage. On success the view stops loading and the matching return callback
 * receives the response. On failure the view shows the error text, stops loading, and the message
 * is logged. mView and mModel must be set first; the activity does this through setVM in
 * initPresenter.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.GetRankingListBean;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;

public class WeekRankingListPresenter extends WeekRankingListContract.Presenter {


    public void getRankScore(GetRankingListBean getRankingListBean){
        // The Subscription is handed to mRxManage rather than kept in this method, which returns
        // before any response arrives.
        mRxManage.add(mModel.rankScore(getRankingListBean)
                .subscribe(new RxSubscriber<RankScore>(mContext,false) {
                    @Override
                    protected void _onNext(RankScore rankScore) {
                        // stopLoading runs before the data callback, so the view has already left
                        // its loading state when it receives the ranking.
                        mView.stopLoading();
                        mView.returnRankScore(rankScore);
                    }

                    @Override
                    protected void _onError(String e) {
                        // Both paths call stopLoading, so a failed request also ends the loading
                        // state. The error text reaches the view first, and is then logged with a
                        // fixed prefix.
                        mView.showErrorTip(e);
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+e);
                    }
                }));
    }


    public void getRankAiDou(GetRankingListBean getRankingListBean){
        mRxManage.add(mModel.rankAiDou(getRankingListBean)
                .subscribe(new RxSubscriber<RankAiDou>(mContext,false) {
                    @Override
                    protected void _onNext(RankAiDou rankAiDou) {
                        mView.stopLoading();
                        mView.returnRankAiDou(rankAiDou);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+e);
                    }
                }));
    }

    /**
     * This follows the same flow as getRankScore, delivering the result through returnRankNote.
     */
    public void getRankNote(GetRankingListBean getRankingListBean){
        mRxManage.add(mModel.rankNote(getRankingListBean)
                .subscribe(new RxSubscriber<RankNote>(mContext,false) {
                    @Override
                    protected void _onNext(RankNote rankNote) {
                        mView.stopLoading();
                        mView.returnRankNote(rankNote);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+e);
                    }
                }));
    }

    /**
     * This follows the same flow as getRankScore, delivering the result through returnRankRead.
     */
    public void getRankRead(GetRankingListBean getRankingListBean){
        mRxManage.add(mModel.rankRead(getRankingListBean)
                .subscribe(new RxSubscriber<RankRead>(mContext,false) {
                    @Override
                    protected void _onNext(RankRead rankRead) {
                        mView.stopLoading();
                        mView.returnRankRead(rankRead);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+e);
                    }
                }));
    }
}
