/*
 * Wraps a code, a message and a list of MyChild records, each describing one child with identity,
 * school, class and teacher fields; printing the outer bean prints every child through the list's
 * toString.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class MyChildBean implements Serializable {

    public String msg;
    public String code;
    public List<MyChild> data;

    @Override
    public String toString() {
        return "MyChildBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * All ten fields are Strings and start as null; toString prints each of them inside quotes, so
     * an unset name shows as name='null', and a non-static inner class like this needs an outer
     * bean instance to be created.
     */
    public class MyChild implements Serializable {

        public String childrenId;
        public String name;
        public String gender;
        public String avatar;
        public String adress;
        public String childrenNo;
        public String clzName;
        public String passwd;
        public String schoolName;
        public String teacherName;


        @Override
        public String toString() {
            return "MyChild{" +
                    "childrenId='" + childrenId + '\'' +
                    ", name='" + name + '\'' +
                    ", gender='" + gender + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", adress='" + adress + '\'' +
                    ", childrenNo='" + childrenNo + '\'' +
                    ", clzName='" + clzName + '\'' +
                    ", passwd='" + passwd + '\'' +
                    ", schoolName='" + schoolName + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    '}';
        }
    }
}
