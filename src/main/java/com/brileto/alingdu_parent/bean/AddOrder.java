/*
 * Response to placing an order. rspCode and rspMsg are private and appear only in toString, while
 * data exposes the orderNo that was generated.
 */
package com.brileto.alingdu_parent.bean;

public class AddOrder {
    private String rspCode;
    private String rspMsg;
    public Data data;

    /**
     * Inner class whose only field is the order number.
     */
    public class Data {
        public String orderNo;

        @Override
        public String toString() {
            return "Data{" +
                    "orderNo='" + orderNo + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AddOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
