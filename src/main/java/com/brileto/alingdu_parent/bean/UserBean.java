/*
 * Holds a user response: msg, code and one User with profile fields, a token, an aliUrl and the
 * child binding fields. The outer toString nests the User text.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String msg;
    public String code;

    public User data;

    @Override
    public String toString() {
        return "UserBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * This is an inner class, so Java code needs an enclosing UserBean to create one. hasChild is
     * a String rather than a boolean, so a caller compares its text instead of testing it as a
     * flag.
     */
    public class User {
        public String nickname;
        public String gender;
        public String avatar;
        public String age;
        public String token;
        public String aliUrl;
        public String childId;//孩子ID
        public String hasChild;//是否绑定孩子


        @Override
        public String toString() {
            return "User{" +
                    "nickname='" + nickname + '\'' +
                    ", gender='" + gender + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", age='" + age + '\'' +
                    ", token='" + token + '\'' +
                    ", aliUrl='" + aliUrl + '\'' +
                    ", childId='" + childId + '\'' +
                    ", hasChild='" + hasChild + '\'' +
                    '}';
        }
    }
}
