/*
 * Request body pairing the user's token with the bookId to order.
 */
package com.brileto.alingdu_parent.bean;

public class AddOrderBean {
    private String token;
    private String bookId;

    public AddOrderBean(String token, String bookId) {
        this.token = token;
        this.bookId = bookId;
    }
}
