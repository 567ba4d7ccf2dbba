package com.brileto.alingdu_parent.bean;

/**
 * 微信下单: data 是调起微信支付的参数
 */
public class WxpayOrder {
    public String code;
    public String msg;
    public WxpayData data;

    @Override
    public String toString() {
        return "WxpayOrder{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }

    public static class WxpayData {
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}
