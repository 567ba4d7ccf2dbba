/*
 * Private fields without getters; currentPage is an int while pageSize stays a String, so callers
 * pass them in different types.
 */
package com.brileto.alingdu_parent.bean;

public class GetChineseHomeworkBean {
    public GetChineseHomeworkBean(String token, int currentPage, String pageSize, String studentId) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.studentId = studentId;
    }

    private String token;
    private int currentPage;
    private String pageSize;
    private String studentId;
}
