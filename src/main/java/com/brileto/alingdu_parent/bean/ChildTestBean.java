/*
 * Holds a response whose data is a list of ChildTest records, each with a book's id, name, image
 * URL and type plus an int score and readType; toString chains down through the list.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ChildTestBean implements Serializable{

    public String code;
    public String msg;
    public List<ChildTest> data;

    @Override
    public String toString() {
        return "ChildTestBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class ChildTest implements Serializable {

        public int score;
        public int readType;
        public String bookName;
        public String bookImageUrl;
        public String bookId;
        public int bookType;

        @Override
        public String toString() {
            // Wraps the int fields bookType, readType and score in single quotes as if they were
            // strings, and lists the fields in a different order from their declarations.
            return "ChildTest{" +
                    "bookId='" + bookId + '\'' +
                    ", bookImageUrl='" + bookImageUrl + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", bookType='" + bookType + '\'' +
                    ", readType='" + readType + '\'' +
                    ", score='" + score + '\'' +
                    '}';
        }
    }
}
