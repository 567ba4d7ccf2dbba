/*
 * Holds a recite task detail response: paging and status fields at the top, and a Data object with
 * a student count, a finished flag, a list of StudentList entries and one ChildrenTask.
 * StudentList and ChildrenTask declare the same thirteen fields, so the same values can be read
 * from either shape. No code here fills any field. Each toString joins its fields into one text,
 * and the outer text nests the Data text, which in turn nests the list and task texts.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class ReciteTaskDetail {
    /**
     * These paging and status fields are private and have no setters, so in this code only
     * toString reads them. pageSize and pages are Strings, while total and currentPage are ints
     * that read 0 when unset.
     */
    private String code;
    private String msg;
    private String pageSize;
    private String pages;
    private int total;
    private int currentPage;
    public Data data;

    /**
     * Data is an inner, non-static class, so Java code can build one only through an enclosing
     * instance, as in detail.new Data(). A missing studentList or childrenTask prints as null in
     * toString.
     */
    public class Data{
        public String studentCount;
        public boolean hasFinished;
        public List<StudentList> studentList;
        public ChildrenTask childrenTask;

        @Override
        public String toString() {
            return "Data{" +
                    "studentCount='" + studentCount + '\'' +
                    ", hasFinished=" + hasFinished +
                    ", studentList=" + studentList +
                    ", childrenTask=" + childrenTask +
                    '}';
        }
    }

    /**
     * This class is static nested, so it can be created without a ReciteTaskDetail. commentStatus
     * is an int that reads 0 when unset, and each String field left unset prints as 'null', for
     * example studentName='null'.
     */
    public static class StudentList{
        public String avatar;
        public String createDate;
        public String studentName;
        public String voiceUrl;
        public String studentTaskId;
        public String voiceLength;
        public String studentId;
        public String teacherVoiceLength;
        public String teacherVoiceUrl;
        public String commentDate;
        public int commentStatus;
        public String teacherComment;
        public String commentTitle;

        @Override
        public String toString() {
            return "StudentList{" +
                    "avatar='" + avatar + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", studentTaskId='" + studentTaskId + '\'' +
                    ", voiceLength='" + voiceLength + '\'' +
                    ", studentId='" + studentId + '\'' +
                    ", teacherVoiceLength='" + teacherVoiceLength + '\'' +
                    ", teacherVoiceUrl='" + teacherVoiceUrl + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", commentStatus=" + commentStatus +
                    ", teacherComment='" + teacherComment + '\'' +
                    ", commentTitle='" + commentTitle + '\'' +
                    '}';
        }
    }

    public static class ChildrenTask{
        public String avatar;
        public String createDate;
        public String studentName;
        public String voiceUrl;
        public String studentTaskId;
        public String voiceLength;
        public String studentId;
        public String teacherVoiceLength;
        public String teacherVoiceUrl;
        public String commentDate;
        public int commentStatus;
        public String teacherComment;
        public String commentTitle;

        @Override
        public String toString() {
            return "ChildrenTask{" +
                    "avatar='" + avatar + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", studentTaskId='" + studentTaskId + '\'' +
                    ", voiceLength='" + voiceLength + '\'' +
                    ", studentId='" + studentId + '\'' +
                    ", teacherVoiceLength='" + teacherVoiceLength + '\'' +
                    ", teacherVoiceUrl='" + teacherVoiceUrl + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", commentStatus=" + commentStatus +
                    ", teacherComment='" + teacherComment + '\'' +
                    ", commentTitle='" + commentTitle + '\'' +
                    '}';
        }
    }

    /**
     * String concatenation turns a null data into the text null, so a response with no data prints
     * data=null rather than failing.
     */
    @Override
    public String toString() {
        return "ReciteTaskDetail{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pages='" + pages + '\'' +
                ", total=" + total +
                ", currentPage=" + currentPage +
                ", data=" + data +
                '}';
    }
}
