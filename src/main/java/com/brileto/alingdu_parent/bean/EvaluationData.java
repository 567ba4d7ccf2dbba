/*
 * Holds a paged response: code, msg, paging counters and a list of Data records, each describing a
 * book with dates, score, type, readId and hard.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class EvaluationData {

    public String code;
    public String msg;
    /**
     * Pages and pages are separate fields because Java names are case-sensitive; toString prints
     * both.
     */
    public int Pages;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public List<Data> data;

    @Override
    public String toString() {
        return "EvaluationData{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", Pages=" + Pages +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", total=" + total +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each Data needs an enclosing EvaluationData instance.
     */
    public class Data {

        public String endDate;
        public String bookName;
        public int score;
        public int bookId;
        public String startDate;
        public String coverUrl;
        public int type;
        public int readId;
        public int hard;

        @Override
        public String toString() {
            // Prints seven of the nine fields; readId and hard are not included.
            return "Data{" +
                    "bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", score='" + score + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
