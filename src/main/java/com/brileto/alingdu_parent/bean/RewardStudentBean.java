/*
 * Bundles a token, a studentId, a tostudentId, an answerId and an integralCount, all Strings and
 * all set by the one constructor, so a count such as 5 is passed as "5".
 */
package com.brileto.alingdu_parent.bean;

public class RewardStudentBean {
    public String token;
    public String studentId;
    public String tostudentId;
    public String answerId;
    public String integralCount;

    public RewardStudentBean(String token, String studentId, String tostudentId, String answerId, String integralCount) {
        this.token = token;
        this.studentId = studentId;
        this.tostudentId = tostudentId;
        this.answerId = answerId;
        this.integralCount = integralCount;
    }
}
