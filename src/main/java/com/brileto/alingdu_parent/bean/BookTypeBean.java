/*
 * Response listing book categories: data wraps bookTypeList, and each Book pairs an int id with a
 * name. Status sits in rspCode and rspMsg.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class BookTypeBean implements Serializable {

    /**
     * data : {"bookTypeList":[{"bookTypeId":1,"bookTypeName":"ertti"},{"bookTypeId":2,"bookTypeName":"哼哼"}]}
     * rspCode : 0
     * rspMsg : 请求成功
     */

    public BookType data;
    public String rspCode;
    public String rspMsg;

    @Override
    public String toString() {
        return "BookTypeBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * Inner Serializable wrapper; serializing it also writes the enclosing BookTypeBean.
     */
    public class BookType implements Serializable {
        public List<Book> bookTypeList;

        @Override
        public String toString() {
            return "BookType{" +
                    "bookTypeList=" + bookTypeList +
                    '}';
        }
    }

    public class Book implements Serializable {
        /**
         * bookTypeId : 1
         * bookTypeName : ertti
         */

        public int bookTypeId;
        public String bookTypeName;

        /**
         * Labels its output BookType, the same label as the wrapper class, so both print as
         * BookType{...}.
         */
        @Override
        public String toString() {
            return "BookType{" +
                    "bookTypeId=" + bookTypeId +
                    ", bookTypeName='" + bookTypeName + '\'' +
                    '}';
        }
    }
}
