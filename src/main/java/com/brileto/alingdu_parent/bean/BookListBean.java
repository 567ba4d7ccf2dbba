/*
 * Response listing books, where data is a list of BookList entries. Each entry pairs a bookId with
 * a readId and holds its counts and type as strings.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class BookListBean implements Serializable{

    /**
     * code : 1
     * msg : null
     */

    public String code;
    public String msg;
    public List<BookList> data;

    @Override
    public String toString() {
        return "BookListBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner Serializable class; serializing an entry also writes the enclosing BookListBean.
     */
    public class BookList implements Serializable{
        /**
         * abilityBookType : 1
         * bookId : 062c5074-e213-4e6d-8e44-cdb42d48c16c
         * bookName : 计算的故事
         * newWordNumber : 0
         * pageCount : 0
         * readId : 0925a215-2699-4ef2-9af3-ced26a0424e7
         * taskCount : 5
         * type : 1
         */

        public String abilityBookType;
        public String bookId;
        public String bookName;
        public String coverUrl;
        public String newWordNumber;
        public String pageCount;
        public String readId;
        /**
         * A string here, while BookDetailBean keeps taskCount as an int.
         */
        public String taskCount;
        public String type;
        /**
         * coverUrl and vedioUrl have no sample values above.
         */
        public String vedioUrl;

        @Override
        public String toString() {
            return "BookList{" +
                    "abilityBookType='" + abilityBookType + '\'' +
                    ", bookId='" + bookId + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", newWordNumber='" + newWordNumber + '\'' +
                    ", pageCount='" + pageCount + '\'' +
                    ", readId='" + readId + '\'' +
                    ", taskCount='" + taskCount + '\'' +
                    ", type='" + type + '\'' +
                    ", vedioUrl='" + vedioUrl + '\'' +
                    '}';
        }
    }
}
