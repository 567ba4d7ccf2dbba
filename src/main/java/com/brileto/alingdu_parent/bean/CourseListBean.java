/*
 * Collects paging and filter values; fields are package-private with no accessors, so only code in
 * this package or reflection can read them.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 获取老鹰计课程表参数
 */

public class CourseListBean {
    String token;
    String month;
    String studentId;
    int grade;
    int currentPage;
    String pageSize;
    /**
     * Leaves studentId null; the second constructor is the same plus a studentId.
     */
    public CourseListBean(String token, String month, int grade, int currentPage, String pageSize){
        this.token = token;
        this.month =month;
        this.grade = grade;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public CourseListBean(String token, String month, String studentId, int grade, int currentPage, String pageSize){
        this.token = token;
        this.month =month;
        this.studentId = studentId;
        this.grade = grade;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
