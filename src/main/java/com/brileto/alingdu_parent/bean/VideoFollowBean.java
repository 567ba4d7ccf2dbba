/*
 * Carries a token, a vedioId and two int statuses, status and laudStatus, which read 0 when unset.
 * There is no constructor, so callers assign the public fields directly.
 */
package com.brileto.alingdu_parent.bean;

public class VideoFollowBean {

    public String token;
    public String vedioId;
    public int status;
    public int laudStatus;

    @Override
    public String toString() {
        return "VideoFollowBean{" +
                "token='" + token + '\'' +
                ", vedioId='" + vedioId + '\'' +
                ", status=" + status +
                ", laudStatus=" + laudStatus +
                '}';
    }
}
