/*
 * Carries a token and studentId, a startTime and endTime pair kept as strings, and paging strings;
 * the constructor takes all six in declaration order.
 */
package com.brileto.alingdu_parent.bean;

public class GetReadTaskBean {
    public GetReadTaskBean(String token, String studentId, String startTime, String endTime, String currentPage, String pageSize) {
        this.token = token;
        this.studentId = studentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public String token;
    public String studentId;
    public String startTime;
    public String endTime;
    public String currentPage;
    public String pageSize;
}
