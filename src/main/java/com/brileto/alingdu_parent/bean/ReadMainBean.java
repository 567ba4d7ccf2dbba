/*
 * Wraps a code, a message and a list of ReadMain tasks, each with an id, its content, a weekday
 * and a creation time, all as Strings; toString on the bean prints every task.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ReadMainBean implements Serializable{

    public String code;
    public String msg;
    public List<ReadMain> data;

    @Override
    public String toString() {
        return "ReadMainBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class ReadMain implements Serializable{

        public String taskId;
        public String taskContent;
        public String weekDay;
        public String createTime;

        /**
         * toString lists the fields alphabetically, starting with createTime.
         */
        @Override
        public String toString() {
            return "ReadMain{" +
                    "createTime='" + createTime + '\'' +
                    ", taskContent='" + taskContent + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", weekDay='" + weekDay + '\'' +
                    '}';
        }
    }
}
