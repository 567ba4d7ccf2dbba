/*
 * Groups a token, a page number, a type and a page size for a paged order query; the
 * package-private fields are set only by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class MyOrderBean {
    public MyOrderBean(String token, int currentPage, int type, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.type = type;
        this.pageSize = pageSize;
    }

    String token;
    int currentPage;
    int type;
    String pageSize;

}
