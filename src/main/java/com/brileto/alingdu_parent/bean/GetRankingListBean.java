/*
 * Holds six private fields without getters: a token, an int currentPage, a String pageSize, a
 * studentId, and int dateType and rankType values.
 */
package com.brileto.alingdu_parent.bean;

public class GetRankingListBean {

    public GetRankingListBean(String token, int currentPage, String pageSize, String studentId, int dateType, int rankType) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.studentId = studentId;
        this.dateType = dateType;
        this.rankType = rankType;
    }

    private String token;
    private int currentPage;
    private String pageSize;
    private String studentId;
    private int dateType;
    private int rankType;


}
