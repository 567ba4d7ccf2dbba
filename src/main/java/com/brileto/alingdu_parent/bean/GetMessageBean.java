/*
 * Carries paging strings and an optional messageType, which only the four-argument constructor
 * sets.
 */
package com.brileto.alingdu_parent.bean;

public class GetMessageBean {

    public GetMessageBean(String token, String currentPage, String pageSize, String messageType) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.messageType = messageType;
    }

    /**
     * Leaves messageType null; the other fields are set as in the four-argument form.
     */
    public GetMessageBean(String token, String currentPage, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }


    public String token;
    public String currentPage;
    public String pageSize;
    public String messageType;

}
