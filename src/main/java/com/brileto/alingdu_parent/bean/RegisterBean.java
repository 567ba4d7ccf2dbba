/*
 * Groups a loginNo, passwd, code and gender for a registration request.
 */
package com.brileto.alingdu_parent.bean;

public class RegisterBean {
   public String loginNo;
   public String passwd;
   public String code;
   public String gender;

    public RegisterBean(String loginNo, String passwd, String code, String gender) {
        this.loginNo = loginNo;
        this.passwd = passwd;
        this.code = code;
        this.gender = gender;
    }

    /**
     * This overload leaves gender null, so new RegisterBean(no, pw, code) has gender == null
     * rather than an empty string.
     */
    public RegisterBean(String loginNo, String passwd, String code) {
        this.loginNo = loginNo;
        this.passwd = passwd;
        this.code = code;
    }
}
