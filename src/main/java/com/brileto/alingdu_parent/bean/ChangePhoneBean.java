/*
 * Request body changing the phone number, sending the token and a code along with the new number.
 */
package com.brileto.alingdu_parent.bean;

public class ChangePhoneBean {
    public String phoneNo;
    public String token;
    public String code;

    public ChangePhoneBean(String phoneNo, String token, String code) {
        this.phoneNo = phoneNo;
        this.token = token;
        this.code = code;
    }
}
