/*
 * Request body selecting the bound child by childId. The constructor takes childId before token.
 */
package com.brileto.alingdu_parent.bean;

public class ChangeBindBean {
    public String token;
    public String childId;

    public ChangeBindBean(String childId, String token){
        this.childId = childId;
        this.token = token;
    }
}
