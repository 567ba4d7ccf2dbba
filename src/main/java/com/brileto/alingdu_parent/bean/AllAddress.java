/*
 * Response listing saved addresses: data wraps addressList, and each entry holds an id, a default
 * flag and contact fields. rspCode and rspMsg are private and surface only through toString.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class AllAddress {
    private String rspCode;
    private String rspMsg;
    public Data data;

    public class Data {
        public List<AddressList> addressList;

        @Override
        public String toString() {
            return "Data{" +
                    "addressList=" + addressList +
                    '}';
        }
    }

    /**
     * Inner class, so each entry is tied to an enclosing AllAddress instance.
     */
    public class AddressList {
        public int addressId;
        /**
         * An int flag rather than a boolean, so callers compare it against a number.
         */
        public int isDefault;
        public String userAddress;
        public String userName;
        public String userPhone;

        @Override
        public String toString() {
            return "AddressList{" +
                    "addressId=" + addressId +
                    ", isDefault=" + isDefault +
                    ", userAddress='" + userAddress + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AllAddress{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
