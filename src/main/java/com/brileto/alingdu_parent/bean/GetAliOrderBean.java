/*
 * Pairs a token with a money amount kept as a String.
 */
package com.brileto.alingdu_parent.bean;

public class GetAliOrderBean {
    public GetAliOrderBean(String token, String money) {
        this.token = token;
        this.money = money;
    }

    public String token;
    public String money;
}
