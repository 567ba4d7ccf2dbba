/*
 * Carries a token, comment content, a shareContentId and a commentId, each assigned from the
 * constructor in the same order as its parameters.
 */
package com.brileto.alingdu_parent.bean;

public class CommentBean {

    public CommentBean(String token, String content, String shareContentId, String commentId) {
        this.token = token;
        this.content = content;
        this.shareContentId = shareContentId;
        this.commentId = commentId;
    }

    public String token;
    public String content;
    public String shareContentId;
    public String commentId;
}
