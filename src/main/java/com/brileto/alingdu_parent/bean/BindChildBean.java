/*
 * Request body for binding a child account: the child's account and password, plus loginName.
 */
package com.brileto.alingdu_parent.bean;

public class BindChildBean {
    public String childrenAccount;
    public String password;
    public String loginName;


    public BindChildBean(String childrenAccount, String password, String loginName) {
        this.childrenAccount = childrenAccount;
        this.password = password;
        this.loginName = loginName;
    }
}
