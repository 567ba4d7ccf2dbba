/*
 * Request body setting a new nickname; the constructor takes nickname before token.
 */
package com.brileto.alingdu_parent.bean;

public class ChangeNickname {
    public String nickname;
    public String token;

    public ChangeNickname(String nickname, String token) {
        this.nickname = nickname;
        this.token = token;
    }
}
