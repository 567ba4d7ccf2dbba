/*
 * Holds a paged list of recite tasks: status and paging fields as Strings, plus a list of Data
 * items, each with a task id, creation time, content, week and task type. The outer toString nests
 * each item's text inside the list text.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class ReciteTaskList {

    /**
     * Unlike ReciteTaskDetail, every paging field here is a String, total and currentPage
     * included, so a caller has to parse them before doing arithmetic.
     */
    private String rspCode;
    private String rspMsg;
    private String pageSize;
    private String pages;
    private String total;
    private String currentPage;
    public List<Data> data;

    /**
     * This is an inner class, so constructing one needs an enclosing ReciteTaskList; taskId and
     * taskType default to 0.
     */
    public class Data{
        public int taskId;
        public String taskCreateTime;
        public String taskContent;
        public String week;
        public int taskType;
        @Override
        public String toString() {
            return "Data{" +
                    "taskId=" + taskId +
                    ", taskCreateTime='" + taskCreateTime + '\'' +
                    ", taskContent='" + taskContent + '\'' +
                    ", week='" + week + '\'' +
                    ", taskType=" + taskType +
                    '}';
        }
    }
    @Override
    public String toString() {
        return "ReciteTaskList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pages='" + pages + '\'' +
                ", total='" + total + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", data=" + data +
                '}';
    }
}
