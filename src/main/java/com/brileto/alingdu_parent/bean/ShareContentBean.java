/*
 * Holds a response with a code, a message and one ShareContent of title, text and image. The outer
 * toString embeds the inner one.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class ShareContentBean implements Serializable {
    public String code;
    public String msg;

    public ShareContent data;

    @Override
    public String toString() {
        return "ShareContentBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * ShareContent is an inner class, so constructing it in Java needs an enclosing
     * ShareContentBean, as in bean.new ShareContent(). Each unset field prints as 'null'.
     */
    public class ShareContent{
        public String shareTitle;
        public String shareContent;
        public String shareImage;

        @Override
        public String toString() {
            return "ShareContent{" +
                    "shareTitle='" + shareTitle + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareImage='" + shareImage + '\'' +
                    '}';
        }
    }
}
