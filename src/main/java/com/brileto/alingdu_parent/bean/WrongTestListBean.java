/*
 * Holds a wrong-question list response: status fields and one WrongTestList with a bookName and a
 * list of WrongTest items. Each WrongTest joins one Question, its list of Option choices and an
 * answer. toString on the outer bean walks this whole tree, so printing it prints every question
 * and option.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class WrongTestListBean implements Serializable{

    public WrongTestList data;
    public String rspCode;
    public String rspMsg;

    @Override
    public String toString() {
        return "WrongTestListBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * All four nested types are inner classes, so Java code creates them through an outer
     * instance, for example bean.new WrongTestList().
     */
    public class WrongTestList {

        public String bookName;
        public List<WrongTest> questionList;

        @Override
        public String toString() {
            return "WrongTestList{" +
                    "bookName='" + bookName + '\'' +
                    ", questionList=" + questionList +
                    '}';
        }
    }

    public class WrongTest{

        public Question question;
        public List<Option> option;
        public String answer;

        @Override
        public String toString() {
            return "WrongTest{" +
                    "question=" + question +
                    ", option=" + option +
                    ", answer='" + answer + '\'' +
                    '}';
        }
    }


    /**
     * errorAnswer is a String, while examId, examType and type are ints that read 0 when unset.
     */
    public class Question{

        public String errorAnswer;
        public int examId;
        public String examName;
        public int examType;
        public int type;

        @Override
        public String toString() {
            return "Question{" +
                    "errorAnswer='" + errorAnswer + '\'' +
                    ", examId=" + examId +
                    ", examName='" + examName + '\'' +
                    ", examType=" + examType +
                    ", type=" + type +
                    '}';
        }
    }
    /**
     * A field named option inside the class Option is legal Java. seqNum is only stored and
     * printed; no code here sorts the list by it.
     */
    public class Option{

        public String content;
        public String option;
        public int seqNum;

        @Override
        public String toString() {
            return "Option{" +
                    "content='" + content + '\'' +
                    ", option='" + option + '\'' +
                    ", seqNum=" + seqNum +
                    '}';
        }
    }
}
