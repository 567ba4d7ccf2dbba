/*
 * A paged list of activities. pageNum, pageSize, total and pages arrive as strings, and data is a
 * list of Arrangement entries. In the sample, total 2 with pageSize 2 gives pages 1.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ArrangementBean implements Serializable{


    /**
     * code : 1
     * pageNum : 1
     * pageSize : 2
     * total : 2
     * pages : 1
     * msg : null
     */

    public String code;
    /**
     * All four paging values are strings, so they must be parsed before comparing pages, for
     * example Integer.parseInt(pageNum) < Integer.parseInt(pages).
     */
    public String pageNum;
    public String pageSize;
    public String total;
    public String pages;
    public String msg;
    public List<Arrangement> data;

    @Override
    public String toString() {
        return "ArrangementBean{" +
                "code='" + code + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", total='" + total + '\'' +
                ", pages='" + pages + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Inner Serializable class; serializing it also writes the enclosing ArrangementBean.
     */
    public class Arrangement implements Serializable{
        /**
         * activityId : 1
         * activityIntroduction : 这里介绍活动简介
         * viewNumber : 15
         * shareNumber : 5
         * signUp : 11
         */

        public String activityId;
        public String imageUrl;
        public String activityReviewInfoUrl;
        public String activityIntroduction;
        public String viewNumber;
        public String shareNumber;
        /**
         * signUp is an int (11 in the sample), while viewNumber and shareNumber are strings.
         */
        public int signUp;

        @Override
        public String toString() {
            return "Arrangement{" +
                    "activityId='" + activityId + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", activityReviewInfoUrl='" + activityReviewInfoUrl + '\'' +
                    ", activityIntroduction='" + activityIntroduction + '\'' +
                    ", viewNumber='" + viewNumber + '\'' +
                    ", shareNumber='" + shareNumber + '\'' +
                    ", signUp=" + signUp +
                    '}';
        }
    }
}
