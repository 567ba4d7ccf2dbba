package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 雷鹰计划的年级
 */
public class EagleGrade {
    public String code;
    public String msg;
    public List<Data> data;

    public static class Data {
        private Integer grade;
        private String gradeName;

        public Integer getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        @Override
        public String toString() {
            return "Data{grade=" + grade + ", gradeName='" + gradeName + "'}";
        }
    }
}
