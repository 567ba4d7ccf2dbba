/*
 * Holds four private fields without getters; callers pass type before eagleId, though the fields
 * declare eagleId first.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 购买老鹰计课程
 */

public class EagleCourseBuyBean {
    public EagleCourseBuyBean(String token, String type, int eagleId, String studentId) {
        this.token = token;
        this.eagleId = eagleId;
        this.type = type;
        this.studentId = studentId;
    }

    private String token;
    private int eagleId;
    private String type;
    private String studentId;
}
