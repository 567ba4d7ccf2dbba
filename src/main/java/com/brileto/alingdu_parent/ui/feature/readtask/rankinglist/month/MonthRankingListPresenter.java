package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month;

import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListPresenter;

/**
 * 月排行榜: getRankScore / getRankNote / getRankRead / getRankAiDou, 同周排行榜
 */
public class MonthRankingListPresenter extends WeekRankingListPresenter {
}
