/*
 * Response to adding an address; data is private with no getter, so only toString exposes it.
 */
package com.brileto.alingdu_parent.bean;

public class AddNewAddress {
    public String code;
    public String msg;
    private String data;

    @Override
    public String toString() {
        return "AddNewAddress{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
