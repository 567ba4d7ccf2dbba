/*
 * Carries a token with currentPage and pageSize strings, all public and set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetMyVideoBean {
    public GetMyVideoBean(String token, String currentPage, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public String token;
    public String currentPage;
    public String pageSize;
}
