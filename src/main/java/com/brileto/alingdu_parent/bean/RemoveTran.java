/*
 * Pairs a list position with a videoId, both fixed by the only constructor.
 */
package com.brileto.alingdu_parent.bean;

public class RemoveTran {
    public int position;
    public String videoId;

    public RemoveTran(int position, String videoId) {
        this.position = position;
        this.videoId = videoId;
    }

}
