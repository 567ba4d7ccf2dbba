/*
 * Bundles a token, a page number, a page size kept as a String, a type and a student id; the
 * private fields have no accessors and are set only here.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 课外读进度的bean类
 */
public class ReadProgressBean {
    private String token;
    private int currentPage;
    private String pageSize;
    private int type;
    private String studentId;

    public ReadProgressBean(String token, int currentPage, String pageSize, int type, String
            studentId) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
        this.studentId = studentId;
    }
}
