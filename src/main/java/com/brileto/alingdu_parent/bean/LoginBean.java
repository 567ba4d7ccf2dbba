/*
 * Carries a login number and a password as public fields; since it is Serializable, an instance
 * can be written with Java object serialization.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

/**
 * 发起登录网络请求的bean类
 */
public class LoginBean implements Serializable {
    public String loginNo;
    public String passwd;

    public LoginBean(String loginNo, String passwd) {
        this.loginNo = loginNo;
        this.passwd = passwd;
    }
}
