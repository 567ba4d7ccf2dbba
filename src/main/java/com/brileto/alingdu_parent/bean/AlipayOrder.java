package com.brileto.alingdu_parent.bean;

/**
 * 支付宝下单: data 是支付宝的订单信息
 */
public class AlipayOrder {
    public String code;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "AlipayOrder{code='" + code + "', msg='" + msg + "', data='" + data + "'}";
    }
}
