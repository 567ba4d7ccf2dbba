/*
 * Bundles a token, tellPhone, type and an optional studentId for a purchase request.
 */
package com.brileto.alingdu_parent.bean;

public class TrainBuyBean {

    private String token;
    private String tellPhone;
    private String type;
    private String studentId;

    public TrainBuyBean(String token, String tellPhone, String type) {
        this.token = token;
        this.tellPhone = tellPhone;
        this.type = type;
    }

    /**
     * The argument order differs from the three-value overload. new TrainBuyBean(t, p, "a") sets
     * type to "a", while new TrainBuyBean(t, p, "a", "b") sets studentId to "a" and type to "b".
     */
    public TrainBuyBean(String token, String tellPhone, String studentId, String type) {
        this.token = token;
        this.tellPhone = tellPhone;
        this.type = type;
        this.studentId = studentId;
    }
}
