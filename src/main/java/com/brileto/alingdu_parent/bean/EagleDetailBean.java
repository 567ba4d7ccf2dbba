/*
 * Holds package-private token, studentId and int eagleId, filled in by its one constructor.
 */
package com.brileto.alingdu_parent.bean;

public class EagleDetailBean {
    String token;
    String studentId;
    int eagleId;

    public EagleDetailBean(String token, String studentId, int eagleId) {
        this.token = token;
        this.studentId = studentId;
        this.eagleId = eagleId;
    }
}
