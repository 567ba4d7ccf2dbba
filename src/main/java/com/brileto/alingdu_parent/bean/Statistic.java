/*
 * Holds only a response code and message, and toString prints both, with null ones shown as
 * 'null'.
 */
package com.brileto.alingdu_parent.bean;

public class Statistic {

    public String code;
    public String msg;
    @Override
    public String toString() {
        return "Statistic{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
