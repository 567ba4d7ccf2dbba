/*
 * Holds a token and int currentPage and pageSize for paging, in private fields with no getters.
 */
package com.brileto.alingdu_parent.bean;

public class GetAddressListBean {

    public GetAddressListBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    private String token;
    private int currentPage;
    private int pageSize;

}
