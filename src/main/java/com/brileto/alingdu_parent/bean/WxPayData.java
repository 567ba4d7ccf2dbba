/*
 * Holds a payment response: code, msg and one WxPay whose seven String fields are filled by
 * outside code and printed by toString.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class WxPayData implements Serializable {

    public String code;
    public String msg;
    public WxPay data;

    @Override
    public String toString() {
        return "WxPayData{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every field, timestamp included, is a String, so each value keeps its exact text. Because
     * WxPay is an inner Serializable class, serializing a WxPay also writes its enclosing
     * WxPayData.
     */
    public class WxPay implements Serializable{

        public String appid;
        public String noncestr;
        public String packages;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;

        @Override
        public String toString() {
            return "WxPay{" +
                    "appid='" + appid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", packages='" + packages + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
