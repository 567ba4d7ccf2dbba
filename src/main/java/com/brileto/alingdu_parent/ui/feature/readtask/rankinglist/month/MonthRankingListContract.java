package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month;

import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListContract;

/**
 * 月排行榜: 与周排行榜是同一组接口, 由 GetRankingListBean.dateType 区分周(1)和月(2)
 */
public interface MonthRankingListContract {
    interface View extends WeekRankingListContract.View {
    }
}
