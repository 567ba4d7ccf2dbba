/*
 * Request body for checking a payment, identified by tradeId, together with the user's token.
 */
package com.brileto.alingdu_parent.bean;

public class CheckAliPayBean {
    public String token;
    public String tradeId;

    public CheckAliPayBean(String token, String tradeId) {
        this.token = token;
        this.tradeId = tradeId;
    }
}
