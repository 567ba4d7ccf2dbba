package com.brileto.alingdu_parent.bean;

/**
 * 培训课程信息
 */
public class TrainInfo {
}
