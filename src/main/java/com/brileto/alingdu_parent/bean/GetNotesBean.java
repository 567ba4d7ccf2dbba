/*
 * Mixes types: currentPage and type are ints while pageSize and childrenId are strings, so
 * arguments must follow the constructor's exact order.
 */
package com.brileto.alingdu_parent.bean;

public class GetNotesBean {
    public GetNotesBean(String token, int currentPage, String pageSize, int type, String childrenId) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
        this.childrenId = childrenId;
    }

    public String token;
    public int currentPage;
    public String pageSize;
    public int type;
    public String childrenId;
}
