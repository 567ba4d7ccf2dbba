/*
 * Request body for a password change. All fields are private with no getters. Which of the two
 * constructors is used decides whether passwd and loginAccount are sent.
 */
package com.brileto.alingdu_parent.bean;

public class ChangePwdBean {
    private String token;
    private String newPasswd;
    private String oldPasswd;
    private String passwd;
    private String loginAccount;

    /**
     * Sets all five fields, storing bindPhone as loginAccount.
     */
    public ChangePwdBean(String passwd,String oldPasswd, String newPasswd, String token,String bindPhone) {
        this.passwd = passwd;
        this.oldPasswd = oldPasswd;
        this.newPasswd = newPasswd;
        this.token = token;
        this.loginAccount = bindPhone;
    }

    /**
     * Leaves passwd and loginAccount null.
     */
    public ChangePwdBean(String oldPasswd, String newPasswd, String token) {
        this.oldPasswd = oldPasswd;
        this.newPasswd = newPasswd;
        this.token = token;
    }
}
