/*
 * Holds a phoneNo, a type and a token as public strings; the constructor takes token last.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 获得验证码参数
 */
public class GetVerificationCodeBean {

    public GetVerificationCodeBean(String phoneNo, String type, String token) {
        this.phoneNo = phoneNo;
        this.type = type;
        this.token = token;
    }

    public String phoneNo;
    public String type;
    public String token;
}
