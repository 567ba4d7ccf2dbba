package com.brileto.alingdu_parent.bean;

/**
 * 课程 (雷鹰计划、培训) 的微信下单: data 是订单号和调起微信支付的参数
 */
public class EagleCourseBuyWxpayOrder {

    public static class Data {
        private String orderNo;
        public ReturnData returnData;

        public String getOrderNo() {
            return orderNo;
        }
    }

    public static class ReturnData {
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}
