/*
 * Holds a token, an orderNo string and an int bookId in private fields.
 */
package com.brileto.alingdu_parent.bean;

public class GetRemoveBookBean {

    public GetRemoveBookBean(String token, String orderNo, int bookId) {
        this.token = token;
        this.orderNo = orderNo;
        this.bookId = bookId;
    }

    private String token;
    private String orderNo;
    private int bookId;

}
