package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 雷鹰计划列表
 */
public class CourseList {
    public String code;
    public String msg;
    public String signMsg;
    public List<Data> data;

    public static class Data {
        public int eagleId;
        private String bookName;
        private String coverUrl;
        private String introduce;
        private String voiceUrl;

        public String getBookName() {
            return bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
