package com.brileto.alingdu_parent.bean;

/**
 * 默认收货地址
 */
public class DefaultAddress {
    public String code;
    public String msg;
    public Data data;

    public static class Data {
        public boolean hasAddress;
        private AddressInfo addressInfo;

        public AddressInfo getAddressInfo() {
            return addressInfo;
        }
    }

    public static class AddressInfo {
        private String userName;
        private String userPhone;
        private String userAddress;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }
    }
}
