/*
 * Holds a token, int bookId, readId and type, a studentId and an int hard, with two constructors.
 */
package com.brileto.alingdu_parent.bean;

public class GetWrongTestListBean {
    /**
     * Leaves hard at its default 0; the six-argument constructor below sets it too.
     */
    public GetWrongTestListBean(String token, int bookId, int readId, int type, String studentId) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.type = type;
        this.studentId = studentId;
    }

    public String token;
    public int bookId;
    public int readId;
    public int type;
    public String studentId;
    public int hard;

    public GetWrongTestListBean(String token, int bookId, int readId, int type, String studentId, int hard) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.type = type;
        this.studentId = studentId;
        this.hard = hard;
    }
}
