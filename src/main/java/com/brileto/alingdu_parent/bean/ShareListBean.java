/*
 * Holds one page of shared posts: paging counts, a status code and message, and a list of Share
 * entries. Each Share carries supportCount, selfSupport, supportUserName, a list of Comment
 * replies, one ShareContent with the post text, images and voice, and a TeacherComment. Share is
 * static nested, while ShareContent, Comment and TeacherComment are inner classes that need an
 * enclosing ShareListBean to construct. The toString methods nest the list and item texts inside
 * the page text.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ShareListBean implements Serializable {

    /**
     * Pages and pages are two separate fields because Java names are case sensitive. Both are
     * printed, so a value set on one never shows up on the other.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<Share> data;

    @Override
    public String toString() {
        return "ShareListBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }

    /**
     * The text built here covers supportCount through shareContent and leaves out comment, so a
     * TeacherComment does not appear when a Share is printed.
     */
    public static class Share  implements Serializable{
        public int supportCount;
        public String shareUrl;
        public int selfSupport;
        public String supportUserName;
        public List<Comment> commentList;
        public ShareContent shareContent;
        public TeacherComment comment;

        @Override
        public String toString() {
            return "Share{" +
                    "supportCount=" + supportCount +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", selfSupport=" + selfSupport +
                    ", supportUserName='" + supportUserName + '\'' +
                    ", commentList=" + commentList +
                    ", shareContent=" + shareContent +
                    '}';
        }
    }

    /**
     * Because this is an inner class that implements Serializable, each instance keeps a hidden
     * reference to its enclosing ShareListBean, and Java serialization writes that outer bean out
     * with it.
     */
    public class ShareContent  implements Serializable{
        public String contentTitle;
        public String imageUrl;
        public int isRecommend;

        /**
         * The text stops at voiceTimeLength and leaves out studentId and top, which are declared
         * below this method; top is an int that reads 0 when unset.
         */
        @Override
        public String toString() {
            return "ShareContent{" +
                    "contentTitle='" + contentTitle + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareContentId=" + shareContentId +
                    ", username='" + username + '\'' +
                    ", shareImagesUrl=" + shareImagesUrl +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", voiceTimeLength='" + voiceTimeLength + '\'' +
                    '}';
        }

        public String publishDate;
        public String shareContent;
        public int shareContentId;
        public String username;
        public List<String> shareImagesUrl;
        public String voiceUrl;
        public String voiceTimeLength;
        public String studentId;
        public int top;
    }

    public class Comment  implements Serializable{

        /**
         * commentContent : 评论内容
         * commentMarkId : 评论id
         * toUserName : 回复人名字
         * username : 评论人名字
         */

        public String commentContent;
        public int commentMarkId;
        public String toUserName;
        public String username;

        @Override
        public String toString() {
            return "Comment{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentMarkId=" + commentMarkId +
                    ", toUserName='" + toUserName + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }

    /**
     * TeacherComment has no toString, so printing one gives the default Object form of class name,
     * @ and hex hash code.
     */
    public class TeacherComment{
        public String teacherComment;
        public String teacherName;
    }

}
