/*
 * Pairs a token with a bookId string in private fields that have no getters.
 */
package com.brileto.alingdu_parent.bean;

public class GetBookDetailBean {
    public GetBookDetailBean(String token, String bookId) {
        this.token = token;
        this.bookId = bookId;
    }

    private String token;
    private String bookId;
}
