/*
 * Four public strings declared on one line; the constructor takes pageSize before pageNum.
 */
package com.brileto.alingdu_parent.bean;

public class GetChildReadBean {

    public GetChildReadBean(String token, String pageSize, String pageNum, String studentId) {
        this.token = token;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.studentId = studentId;
    }

    public String token,pageSize,pageNum,studentId;
}
