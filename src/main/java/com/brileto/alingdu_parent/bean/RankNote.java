package com.brileto.alingdu_parent.bean;

/**
 * 笔记排行榜: 名次, 学生, 数值 (同分数排行榜)
 */
public class RankNote extends RankScore {
}
