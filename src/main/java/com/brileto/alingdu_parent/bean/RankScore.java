package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 分数排行榜: 名次, 学生, 数值 (笔记、阅读、爱豆排行榜同样)
 */
public class RankScore {
    public String code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int index;
        public String value;
        private String studentName;
        private String avatar;

        public String getStudentName() {
            return studentName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
