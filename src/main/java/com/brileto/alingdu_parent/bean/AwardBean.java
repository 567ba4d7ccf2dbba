/*
 * Request body for a reward: the token, the shared content id, the student's name, and num passed
 * as a string.
 */
package com.brileto.alingdu_parent.bean;

public class AwardBean {
    public String token;
    public String shareContentId;
    public String studentName;
    public String num;

    public AwardBean(String token, String shareContentId, String studentName, String num) {
        this.token = token;
        this.shareContentId = shareContentId;
        this.studentName = studentName;
        this.num = num;
    }
}
