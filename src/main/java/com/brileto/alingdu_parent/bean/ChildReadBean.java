package com.brileto.alingdu_parent.bean;

/**
 * 孩子的阅读记录 (按日期分组)
 */
public class ChildReadBean {
}
