package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 雷鹰计划的轮播图
 */
public class EagleBanner {
    public String code;
    public String msg;
    public List<BannerData> data;

    public static class BannerData {
        public String imgUrl;
        public String httpUrl;
    }
}
