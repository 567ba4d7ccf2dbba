/*
 * Holds reading and creating statistics for one record: counts, ranks and book counts kept as
 * Strings, and two marks, readMark and createMark, kept as ints.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class PerformanceBean implements Serializable{

    public String code;
    public String msg;
    public Performance data;

    @Override
    public String toString() {
        return "PerformanceBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Performance implements Serializable{

        public String readCount;
        /**
         * The two mark fields read 0 when unset, so a missing mark shows as 0 rather than null;
         * toString still quotes them, e.g. readMark='0'.
         */
        public int readMark;
        public String createCount;
        public int createMark;
        public String createRank;
        public String createBookCount;
        public String readRank;
        public String readBookCount;

        /**
         * toString orders the fields alphabetically rather than in declaration order, starting
         * with createBookCount.
         */
        @Override
        public String toString() {
            return "Performance{" +
                    "createBookCount='" + createBookCount + '\'' +
                    ", createCount='" + createCount + '\'' +
                    ", createMark='" + createMark + '\'' +
                    ", createRank='" + createRank + '\'' +
                    ", readBookCount='" + readBookCount + '\'' +
                    ", readCount='" + readCount + '\'' +
                    ", readMark='" + readMark + '\'' +
                    ", readRank='" + readRank + '\'' +
                    '}';
        }
    }
}
