/*
 * Holds a token and an int addressId in private fields that have no getters.
 */
package com.brileto.alingdu_parent.bean;

public class DefaultAddressBean {

    public DefaultAddressBean(String token, int addressId) {
        this.token = token;
        this.addressId = addressId;
    }

    private String token;
    private int addressId;

}
