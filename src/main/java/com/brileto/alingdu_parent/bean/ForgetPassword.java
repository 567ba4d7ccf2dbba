/*
 * Pairs a loginAccount with a passwd, both public strings set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class ForgetPassword {

    public ForgetPassword(String loginAccount, String passwd) {
        this.loginAccount = loginAccount;
        this.passwd = passwd;
    }

    public String loginAccount;
    public String passwd;
}
