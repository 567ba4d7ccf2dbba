/*
 * Holds unread message counts grouped into three categories, Activity, Comment and System, each
 * with a message type and a total, all reached through the data field of type MessageUnread.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class MessageUnreadBean implements Serializable {

    public String code;
    public String msg;
    public MessageUnread data;

    @Override
    public String toString() {
        return "MessageUnreadBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * toString delegates to each category's own toString, and a category left null prints as null,
     * for example activity=null.
     */
    public class MessageUnread {

        @Override
        public String toString() {
            return "MessageUnread{" +
                    "activity=" + activity +
                    ", comment=" + comment +
                    ", system=" + system +
                    '}';
        }

        public Activity activity;
        public Comment comment;
        public System system;
    }

    /**
     * total here is a String, while Comment and System keep it as an int that reads 0 when unset.
     */
    public class Activity {

        public String messageType;
        public String total;

        @Override
        public String toString() {
            return "Activity{" +
                    "messageType='" + messageType + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }

    public class Comment {

        public String messageType;
        public int total;

        @Override
        public String toString() {
            return "Comment{" +
                    "messageType='" + messageType + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }

    /**
     * Inside MessageUnreadBean the simple name System resolves to this nested class, so the
     * platform class must be written in full here, as in java.lang.System.currentTimeMillis().
     */
    public class System {

        public String messageType;
        public int total;

        @Override
        public String toString() {
            return "System{" +
                    "messageType='" + messageType + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }
}
