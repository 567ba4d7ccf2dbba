/*
 * Holds a stuId, passwd and token as public strings; the constructor takes token last.
 */
package com.brileto.alingdu_parent.bean;

/**
 * 获得孩子信息
 */
public class GetChildInfoBean {
    public GetChildInfoBean(String stuId, String passwd, String token) {
        this.stuId =stuId;
        this.passwd = passwd;
        this.token = token;
    }

    public String stuId;
    public String passwd;
    public String token;
}
