/*
 * Wraps a single token String, set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class TokenBean {
    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}
