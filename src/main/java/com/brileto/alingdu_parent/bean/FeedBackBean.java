/*
 * Carries a token, feedback content and a tellphone value, all public and set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class FeedBackBean {
    public String token;
    public String content;
    public String tellphone;

    public FeedBackBean(String token, String content, String tellphone) {
        this.token = token;
        this.content = content;
        this.tellphone = tellphone;
    }
}
