/*
 * Lists payment entries: each Data holds a number of aiDou with its unit, a discount, a price and
 * its money unit.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class PayInfo {

    /**
     * rspCode and rspMsg are private with no accessors, so outside this class they appear only
     * through toString.
     */
    private String rspCode;
    private String rspMsg;
    public List<Data> data;

    @Override
    public String toString() {
        return "PayInfo{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        /**
         * aiDouNum and payManoy are boxed types, so they stay null when unset and toString prints
         * 'null' for them rather than 0.
         */
        public Integer aiDouNum;
        public String aiDouUnit;
        public String discount;
        public String moneyUnit;
        public Double payManoy;

        @Override
        public String toString() {
            return "Data{" +
                    "aiDouNum='" + aiDouNum + '\'' +
                    ", aiDouUnit='" + aiDouUnit + '\'' +
                    ", discount='" + discount + '\'' +
                    ", moneyUnit='" + moneyUnit + '\'' +
                    ", payManoy='" + payManoy + '\'' +
                    '}';
        }
    }
}
