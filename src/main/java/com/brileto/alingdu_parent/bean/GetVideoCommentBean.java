/*
 * Carries a token, a vedioId and currentPage and pageSize strings, all public and set in
 * constructor order.
 */
package com.brileto.alingdu_parent.bean;

public class GetVideoCommentBean {

    public GetVideoCommentBean(String token, String vedioId, String currentPage, String pageSize) {
        this.token = token;
        this.vedioId = vedioId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public String token;
    public String vedioId;
    public String currentPage;
    public String pageSize;
}
