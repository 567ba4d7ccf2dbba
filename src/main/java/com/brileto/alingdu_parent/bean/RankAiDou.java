package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 排行榜: 名次, 学生, 数值
 */
public class RankAiDou {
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
