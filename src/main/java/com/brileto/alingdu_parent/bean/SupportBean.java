/*
 * Pairs a token with a shareContentId, both Strings set by the one constructor.
 */
package com.brileto.alingdu_parent.bean;

public class SupportBean {
   public String token;
   public String shareContentId;



    public SupportBean(String token, String shareContentId) {
        this.token = token;
        this.shareContentId = shareContentId;
    }
}
