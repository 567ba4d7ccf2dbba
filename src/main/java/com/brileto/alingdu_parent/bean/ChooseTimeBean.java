/*
 * Pairs an int type with a time string, both set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 选择时间点击
 */

public class ChooseTimeBean {
    public ChooseTimeBean(int type, String time) {
        this.type = type;
        this.time = time;
    }

    public int type;  //类型
    public String time;  //时间
}
