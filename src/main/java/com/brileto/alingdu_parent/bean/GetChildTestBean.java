/*
 * Four public strings, token, studentId, currentPage and pageSize, declared on one line and set in
 * constructor order.
 */
package com.brileto.alingdu_parent.bean;

public class GetChildTestBean {
    public GetChildTestBean(String token, String studentId, String currentPage, String pageSize) {
        this.token = token;
        this.studentId = studentId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public String token,studentId,currentPage,pageSize;
}
