/*
 * Carries a token, pageNum and pageSize, a type and a childrenId, all public strings set by the
 * constructor in that order.
 */
package com.brileto.alingdu_parent.bean;

public class GetShareListBean {

    public GetShareListBean(String token, String pageNum, String pageSize, String type, String childrenId) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
        this.childrenId = childrenId;
    }

    public String token;
    public String pageNum;
    public String pageSize;
    public String type;
    public String childrenId;
}
