package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 首页轮播的活动
 */
public class RollActivityBean {
    public List<RollActivity> data;

    public static class RollActivity {
        public String imgUrl;
        private String httpUrl;

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
