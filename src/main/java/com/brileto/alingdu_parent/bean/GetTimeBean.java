/*
 * Holds lengthTime, studentId and token privately; the constructor takes token last, matching the
 * field order.
 */
package com.brileto.alingdu_parent.bean;

public class GetTimeBean {
    public GetTimeBean(String lengthTime, String studentId, String token) {
        this.lengthTime = lengthTime;
        this.studentId = studentId;
        this.token = token;
    }

    private String lengthTime;

    private String studentId;

    private String token;
}
