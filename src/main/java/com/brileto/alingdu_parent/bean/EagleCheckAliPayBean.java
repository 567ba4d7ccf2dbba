/*
 * Pairs a token with an orderNo, both public strings set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class EagleCheckAliPayBean {
    public EagleCheckAliPayBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }

    public String token;
    public String orderNo;
}
