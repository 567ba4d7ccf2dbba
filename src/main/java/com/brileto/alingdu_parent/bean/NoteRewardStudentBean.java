/*
 * Collects a token, two student ids, a share id and an integral count as public Strings.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 点赞的bean类
 */
public class NoteRewardStudentBean {
    public String token;
    public String studentId;
    public String tostudentId;
    public String shareId;
    public String integralCount;

    /**
     * @param token          token
     * @param studentId      学生id
     * @param shareId        笔记分享
     * @param integralCount
     */
    public NoteRewardStudentBean(String token, String studentId, String
            shareId, String tostudentId, String integralCount) {
        // The parameter order puts shareId before tostudentId, unlike the field order, so callers
        // must pass the share id third and the receiving student id fourth.
        this.token = token;
        this.studentId = studentId;
        this.tostudentId = tostudentId;
        this.shareId = shareId;
        this.integralCount = integralCount;
    }
}
