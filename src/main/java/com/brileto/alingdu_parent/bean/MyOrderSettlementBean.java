/*
 * Pairs a token with an order number; both package-private fields are set only in the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class MyOrderSettlementBean {
    String token;
    String orderNo;

    public MyOrderSettlementBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }
}
