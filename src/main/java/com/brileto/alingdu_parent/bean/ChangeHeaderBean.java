/*
 * Request body setting a new avatar value for the user identified by token.
 */
package com.brileto.alingdu_parent.bean;

public class ChangeHeaderBean{
    public String avatar;
    public String token;

    public ChangeHeaderBean(String token,String avatar) {
        this.token = token;
        this.avatar = avatar;
    }
}
