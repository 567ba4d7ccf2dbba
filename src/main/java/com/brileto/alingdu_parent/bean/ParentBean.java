/*
 * Wraps a code, a message and a Parent record holding a nickname, gender and avatar, all Strings;
 * the outer toString prints the nested record through Parent's own toString.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class ParentBean implements Serializable{

    public String msg;
    public String code;
    /**
     * If data is unset, the outer toString prints data=null in place of the Parent block.
     */
    public Parent data;

    @Override
    public String toString() {
        return "ParentBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public class Parent implements Serializable{

        public String nickname;
        public String gender;
        public String avatar;

        @Override
        public String toString() {
            return "Parent{" +
                    "nickname='" + nickname + '\'' +
                    ", gender='" + gender + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
