/*
 * Carries a token, pageNum and pageSize strings and a newsType, set in that same order by the
 * constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetNewsBean {
    public GetNewsBean(String token, String pageNum, String pageSize, String newsType) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.newsType = newsType;
    }

    public String token;
    public String pageNum;
    public String pageSize;
    public String newsType;
}
