package com.brileto.alingdu_parent.bean;

/**
 * 首页轮播的活动
 */
public class RollActivityBean {
}
