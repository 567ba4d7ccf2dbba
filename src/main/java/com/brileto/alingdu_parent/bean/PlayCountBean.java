/*
 * Groups a token with two ints, eagleId and index, all set only by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class PlayCountBean {
    String token;
    int eagleId;
    int index;

    public PlayCountBean(String token, int eagleId, int index) {
        this.token = token;
        this.eagleId = eagleId;
        this.index = index;
    }
}
