/*
 * Pairs a token with a vedioId, both public and set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetVideoDetail {
    public GetVideoDetail(String token, String vedioId) {
        this.token = token;
        this.vedioId = vedioId;
    }

    public String token;
    public String vedioId;
}
