/*
 * Carries a token, shareType and shareId as public strings set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetShareBean {

    public GetShareBean(String token, String shareType, String shareId) {
        this.token = token;
        this.shareType = shareType;
        this.shareId = shareId;
    }

    public String token;
    public String shareType;
    public String shareId;
}
