/*
 * Private token, orderNo and type; the constructor takes type before orderNo, unlike the field
 * order.
 */
package com.brileto.alingdu_parent.bean;

public class GetAlipayBean {

    public GetAlipayBean(String token, String type, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
        this.type = type;
    }

    private String token;
    private String orderNo;
    private String type;

}
