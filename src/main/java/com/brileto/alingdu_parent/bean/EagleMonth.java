package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 雷鹰计划的月份
 */
public class EagleMonth {
    public String code;
    public String msg;
    public List<Data> data;

    public static class Data {
        private String month;
        private String monthName;

        public String getMonth() {
            return month;
        }

        public String getMonthName() {
            return monthName;
        }

        @Override
        public String toString() {
            return "Data{month='" + month + "', monthName='" + monthName + "'}";
        }
    }
}
