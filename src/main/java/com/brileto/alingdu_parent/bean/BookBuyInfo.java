package com.brileto.alingdu_parent.bean;

/**
 * 图书购买信息
 */
public class BookBuyInfo {
}
