/*
 * Holds token and a boxed Double payMoney privately, plus package-private integralCount and type
 * strings; payMoney may be null.
 */
package com.brileto.alingdu_parent.bean;

public class GetAliOrderBeanNew {
    public GetAliOrderBeanNew(String token, Double payMoney, String integralCount, String type) {
        this.token = token;
        this.payMoney = payMoney;
        this.integralCount = integralCount;
        this.type = type;
    }

    private String token;
    private Double payMoney;
    String integralCount;
    String type;
}
