/*
 * Carries a single playback position as an int set at construction.
 */
package com.brileto.alingdu_parent.bean;

public class PositionBean {
    public int playPosition;

    public PositionBean(int playPosition) {
        this.playPosition = playPosition;
    }
}
