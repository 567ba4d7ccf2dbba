/*
 * Carries a token, pageNum and pageSize as strings, and an activityType, all public and set by the
 * one constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetArrangementBean {

    public GetArrangementBean(String token, String pageNum, String pageSize, String activityType) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.activityType = activityType;
    }

    public String token;
    public String pageNum;
    public String pageSize;
    public String activityType;
}
