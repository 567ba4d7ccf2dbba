/*
 * Pairs a token with an orderNo in private fields that have no getters.
 */
package com.brileto.alingdu_parent.bean;

public class GetRemoveOrderBean {
    public GetRemoveOrderBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }

    private String token;
    private String orderNo;
}
