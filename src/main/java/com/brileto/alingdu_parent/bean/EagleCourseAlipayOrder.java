package com.brileto.alingdu_parent.bean;

/**
 * 课程 (雷鹰计划、培训) 的支付宝下单: data 是订单号和支付宝的订单信息
 */
public class EagleCourseAlipayOrder {

    public static class Data {
        private String orderNo;
        private String returnData;

        public String getOrderNo() {
            return orderNo;
        }

        public String getReturnData() {
            return returnData;
        }
    }
}
