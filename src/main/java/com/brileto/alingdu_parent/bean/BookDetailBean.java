/*
 * Response with one book's details. Status is reported through rspCode and rspMsg rather than code
 * and msg; the sample shows rspCode 0. All detail fields are strings except taskCount.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class BookDetailBean implements Serializable{

    /**
     * rspCode : 0
     * rspMsg : 请求成功
     */

    public String rspCode;
    public String rspMsg;
    public BookDetail data;

    @Override
    public String toString() {
        return "BookDetailBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner Serializable class, so serializing it also writes the enclosing BookDetailBean.
     * coverUrl and type have no entries in the sample.
     */
    public class BookDetail implements Serializable{
        /**
         * author : 岳麓书社
         * bookName : 水浒传
         * description : 水浒传一、内容简介《水浒传》代表了中国古典文学的最高峰，是现存描写农民战争最早、最直接的一部长篇章回体章回小说，是我国第一部用白话文写成的章回长篇小说，一部英雄传奇式的浪漫主义小说。是“四大奇书”之一，居“四大名著”之首。作品通过描述北宋年间以宋江为首的108位英雄好汉被逼上梁山，聚义梁山，壮大队伍，后受朝廷招安，战死疆场，英雄末路的故事，深刻展示了封建社会的黑暗，揭示了“逼上梁山”的历史必然性，热情热情歌颂了起义队伍中的忠义思想和除暴安良的斗争精神以及朴素的民主倾向，具有震撼人心的艺术力量。 水浒传二、作者简介《水浒传》的作者至今没有定论，明代嘉靖年间郭勋刊印的百回本题作“施耐庵集撰”。后快食堂刊印的一百二十回本题作“施耐庵原著”。
         * gradeDsid : 三年级
         * isbn : 97875537211816
         * newWordNumber : 89
         * pageCount : 291
         * publisher : 岳麓书社
         * taskCount : 2
         */

        public String author;
        public String bookName;
        public String coverUrl;
        public String description;
        public String gradeDsid;
        public String isbn;
        public String newWordNumber;
        public String pageCount;
        public String publisher;
        public String type;
        /**
         * An int, unlike pageCount and newWordNumber, which are strings and need parsing first.
         */
        public int taskCount;

        /**
         * Labels its output HotPushBookDetail and quotes the int taskCount, so 2 prints as
         * taskCount='2'.
         */
        @Override
        public String toString() {
            return "HotPushBookDetail{" +
                    "author='" + author + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", description='" + description + '\'' +
                    ", gradeDsid='" + gradeDsid + '\'' +
                    ", isbn='" + isbn + '\'' +
                    ", newWordNumber='" + newWordNumber + '\'' +
                    ", pageCount='" + pageCount + '\'' +
                    ", publisher='" + publisher + '\'' +
                    ", type='" + type + '\'' +
                    ", taskCount='" + taskCount + '\'' +
                    '}';
        }
    }
}
