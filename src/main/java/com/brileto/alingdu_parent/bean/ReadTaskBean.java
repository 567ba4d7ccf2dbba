/*
 * Holds a task window and its results: Data carries a start and end time plus a list of ReadTask
 * entries, each with an id, a student name, a score, a loveBean value and a voice URL, all as
 * Strings.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ReadTaskBean implements Serializable{

    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "ReadTaskBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {

        public String startTime;
        public String endTime;
        /**
         * The list field is named list, not data, so it is reached as bean.data.list; an unset
         * list stays null and prints as list=null.
         */
        public List<ReadTask> list;

        @Override
        public String toString() {
            return "Data{" +
                    "endTime='" + endTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    public class ReadTask implements Serializable{

        public String id;
        public String loveBean;
        public String score;
        public String studentName;
        public String voiceUrl;

        @Override
        public String toString() {
            return "ReadTask{" +
                    "id='" + id + '\'' +
                    ", loveBean='" + loveBean + '\'' +
                    ", score='" + score + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }
    }
}
