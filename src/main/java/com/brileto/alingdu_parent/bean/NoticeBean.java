/*
 * Pairs a token with a student id, both public and set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 通知bean类
 */
public class NoticeBean {
    public String token;
    public String studentId;

    public NoticeBean(String token, String studentId) {
        this.token = token;
        this.studentId = studentId;
    }
}
