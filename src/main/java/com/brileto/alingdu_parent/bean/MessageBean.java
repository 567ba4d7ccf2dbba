/*
 * Wraps a code, a message and a list of Message entries; the outer toString prints the list, which
 * calls each entry's toString, so one call dumps every message.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    public String msg;
    public String code;
    public List<Message> data;

    @Override
    public String toString() {
        return "MessageBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * readStatus is an int and reads 0 if never set; toString wraps it in quotes like the string
     * fields, so a status of 1 prints as readStatus='1'.
     */
    public class Message implements Serializable {

        public String messageId;
        public String messageTitle;
        public String messageContent;
        public String messageDate;
        public int readStatus;

        @Override
        public String toString() {
            return "Message{" +
                    "messageId='" + messageId + '\'' +
                    ", messageTitle='" + messageTitle + '\'' +
                    ", messageContent='" + messageContent + '\'' +
                    ", readStatus='" + readStatus + '\'' +
                    ", messageDate='" + messageDate + '\'' +
                    '}';
        }
    }
}
