/*
 * Holds code and msg publicly and data privately; data has no getter, so toString, which quotes
 * it, is its only public view.
 */
package com.brileto.alingdu_parent.bean;

public class DeleteAddress {

    public String code;
    public String msg;
    private String data;

    @Override
    public String toString() {
        return "DeleteAddress{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
