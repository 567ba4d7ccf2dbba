/*
 * Holds a response with code, msg and one ChildInfo record of ten String fields describing a
 * child; the outer toString embeds the ChildInfo text.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

/**
 * 孩子信息Bean
 */
public class ChildInfoBean implements Serializable {
    public String code;

    public String msg;

    public ChildInfo data;

    @Override
    public String toString() {
        // Prints msg before code, the reverse of their declaration order; a null data prints as
        // the text null.
        return "ChildInfoBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: creating one needs an enclosing ChildInfoBean instance, and
     * serializing it carries that instance along.
     */
    public class ChildInfo implements Serializable {
        public String id;
        public String name;
        public String gender;
        public String avatar;
        public String login_no;
        public String school;
        public String adress;
        public String teacher;
        public String passwd;
        public String className;

        @Override
        public String toString() {
            return "ChildInfo{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", gender='" + gender + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", login_no='" + login_no + '\'' +
                    ", school='" + school + '\'' +
                    ", adress='" + adress + '\'' +
                    ", teacher='" + teacher + '\'' +
                    ", passwd='" + passwd + '\'' +
                    ", className='" + className + '\'' +
                    '}';
        }
    }
}
