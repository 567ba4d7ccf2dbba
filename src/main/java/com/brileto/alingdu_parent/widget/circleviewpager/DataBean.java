package com.brileto.alingdu_parent.widget.circleviewpager;

/**
 * 轮播的一页: 图片地址和标题
 */
public class DataBean {
    public String imageUrl;
    public String title;

    public DataBean(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
