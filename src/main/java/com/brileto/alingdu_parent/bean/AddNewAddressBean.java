/*
 * Request body carrying the token and contact details for an address. All fields are private with
 * no getters.
 */
package com.brileto.alingdu_parent.bean;

public class AddNewAddressBean {
    private String token;
    private String userName;
    private String userAddress;
    private String userPhone;
    private int addressId;

    /**
     * Takes the address before the name, and addressId stays 0.
     */
    public AddNewAddressBean(String token, String userAddress, String userName, String userPhone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    /**
     * Also sets addressId, for requests that target an existing address.
     */
    public AddNewAddressBean(String token, int addressId, String userAddress, String userName, String userPhone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
        this.addressId = addressId;
    }
}
