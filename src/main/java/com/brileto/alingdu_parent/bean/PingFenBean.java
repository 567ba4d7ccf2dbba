/*
 * Holds scoring data: Data carries two flags, leader and studentComplete, plus a list of PingFen
 * entries, each describing one student's voice answer with its score, length, weekday, creation
 * time and whether it has been scored.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class PingFenBean implements Serializable{

    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "PingFenBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable{

        /**
         * Both flags are primitive booleans, so they read false when unset, and toString prints
         * them quoted, e.g. leader='false'.
         */
        public boolean leader;
        public boolean studentComplete;
        public List<PingFen> reciteTaskDetailVoList;

        @Override
        public String toString() {
            return "Data{" +
                    "leader='" + leader + '\'' +
                    ", studentComplete='" + studentComplete + '\'' +
                    ", reciteTaskDetailVoList=" + reciteTaskDetailVoList +
                    '}';
        }
    }

    public class PingFen implements Serializable{

        public String answerId;
        public String avatar;
        public String createTime;
        public String score;
        public String studentId;
        public String studentName;
        public String voiceLength;
        public String weekDay;
        public String voiceUrl;
        /**
         * scored is a primitive boolean that reads false when unset, while score is a String that
         * may be null; toString prints scored without quotes, e.g. scored=true, unlike the other
         * fields.
         */
        public boolean scored;

        @Override
        public String toString() {
            return "PingFen{" +
                    "answerId='" + answerId + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", score='" + score + '\'' +
                    ", studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceLength='" + voiceLength + '\'' +
                    ", weekDay='" + weekDay + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", scored=" + scored +
                    '}';
        }
    }
}
