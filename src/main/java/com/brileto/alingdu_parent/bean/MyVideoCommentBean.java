/*
 * Holds a page of video comments: a code, a message, a total kept as a String, and a list of
 * MyVideoComment entries, each naming the commenter, the comment text and date, a laud status and
 * the video it belongs to.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class MyVideoCommentBean implements Serializable {

    public String msg;
    public String code;
    public List<MyVideoComment> data;
    public String total;

    @Override
    public String toString() {
        return "MyVideoCommentBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", total='" + total + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every field is a String, laudStatus included, so a numeric status must be parsed before any
     * arithmetic; toString quotes each value, and an unset one prints as 'null'.
     */
    public class MyVideoComment implements Serializable{

        public String commentDate;
        public String commentMsg;
        public String commentatorImage;
        public String commentatorNickName;
        public String laudStatus;
        public String vedioId;
        public String vedioImage;
        public String vedioTitle;
        public String vedioUrl;

        @Override
        public String toString() {
            return "MyVideoComment{" +
                    "commentDate='" + commentDate + '\'' +
                    ", commentMsg='" + commentMsg + '\'' +
                    ", commentatorImage='" + commentatorImage + '\'' +
                    ", commentatorNickName='" + commentatorNickName + '\'' +
                    ", laudStatus='" + laudStatus + '\'' +
                    ", vedioId='" + vedioId + '\'' +
                    ", vedioImage='" + vedioImage + '\'' +
                    ", vedioTitle='" + vedioTitle + '\'' +
                    ", vedioUrl='" + vedioUrl + '\'' +
                    '}';
        }
    }
}
