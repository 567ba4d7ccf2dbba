/*
 * Wraps a single public order number supplied at construction.
 */
package com.brileto.alingdu_parent.bean;

public class MyOrderTranBean {
    public String orderNo;


    public MyOrderTranBean(String orderNo) {
        this.orderNo = orderNo;
    }
}
