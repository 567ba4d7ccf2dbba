/*
 * Holds a video comment response: code, msg, a total count kept as a String, and a list of Comment
 * entries. Each Comment has commenter, message, date and parent fields and can also hold a
 * MyVideoDetailBean attached after creation, through its setter or the public field. The toString
 * methods nest every comment, attached bean included, in the list text.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean implements Serializable {

    public String code;
    public String msg;
    public String total;

    public List<Comment> data;


    @Override
    public String toString() {
        return "VideoCommentBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", total='" + total + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * This class is static nested, so a Comment can be created without a VideoCommentBean. It is
     * Serializable, so any attached MyVideoDetailBean must also be serializable for a Comment to
     * be written.
     */
    public static class Comment implements Serializable {
        public String parentId;
        public String commentatorImage;
        public String publishTime;
        public String commentatorNickName;
        public String commentMsg;
        public String commentId;
        public String commentatorId;
        public String commentDate;
        public MyVideoDetailBean mMyVideoDetailBean;

        /**
         * Stores the same reference the caller passes, so later changes to that bean show through
         * this comment.
         */
        public void setMyVideoDetailBean(MyVideoDetailBean myVideoDetailBean) {
            mMyVideoDetailBean = myVideoDetailBean;
        }

        @Override
        public String toString() {
            return "Comment{" +
                    "parentId='" + parentId + '\'' +
                    ", commentatorImage='" + commentatorImage + '\'' +
                    ", publishTime='" + publishTime + '\'' +
                    ", commentatorNickName='" + commentatorNickName + '\'' +
                    ", commentMsg='" + commentMsg + '\'' +
                    ", commentId='" + commentId + '\'' +
                    ", commentatorId='" + commentatorId + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", mMyVideoDetailBean=" + mMyVideoDetailBean +
                    '}';
        }
    }
}
