/*
 * Carries a token, a vedioId and comment text, all public and filled by the one constructor.
 */
package com.brileto.alingdu_parent.bean;

public class CommentVideoBean {

    public CommentVideoBean(String token, String vedioId, String commentInfo) {
        this.token = token;
        this.vedioId = vedioId;
        this.commentInfo = commentInfo;
    }

    public String token;
    public String vedioId;
    public String commentInfo;
}
