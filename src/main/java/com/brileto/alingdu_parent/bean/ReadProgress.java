/*
 * Holds one page of reading records with paging figures, namely pageNum, pageSize, total and a
 * page count, plus a list of Data entries, each naming a book with its cover, start and end dates,
 * a read id and two type codes.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class ReadProgress {

    public String code;
    public String msg;
    /**
     * Pages and pages are separate fields because Java names are case-sensitive; each keeps its
     * own value, and toString prints both.
     */
    public int Pages;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public List<Data> data;

    @Override
    public String toString() {
        return "ReadProgress{" +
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

    public class Data {

        /**
         * Each int field here reads 0 when unset, so an absent bookId or readId shows as 0 rather
         * than null.
         */
        public int abilityBookType;
        public int bookId;
        public String bookName;
        public String coverUrl;
        public String endDate;
        public String startDate;
        public int readId;
        public int type;

        @Override
        public String toString() {
            return "Data{" +
                    "abilityBookType=" + abilityBookType +
                    ", bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", readId=" + readId +
                    ", type=" + type +
                    '}';
        }
    }

}
