package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month;

import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListModel;

/**
 * 月排行榜的数据: rankScore / rankNote / rankRead / rankAiDou, 同周排行榜
 */
public class MonthRankingListModel extends WeekRankingListModel {
}
