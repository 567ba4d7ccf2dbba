/*
 * Models a response describing one activity: its id, name, start and end dates, detail text, rules
 * and address, all held as strings. Both classes are Serializable, so the object can be passed
 * between screens.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class ActivityDetailBean implements Serializable{

    /**
     * code : 1
     * msg : null
     */

    public String code;
    public String msg;
    public ActivityDetail data;

    @Override
    public String toString() {
        return "ActivityDetailBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner class, so serializing it also writes the enclosing ActivityDetailBean. Dates are plain
     * strings like 2018-5-20 and are not parsed here.
     */
    public class ActivityDetail implements Serializable{
        /**
         * activityId : 1
         * activityName : 中国少年儿童新闻出版总社暨中国童书巨人榜启动仪式
         * startDate : 2018-5-20
         * endDate : 2018-6-20
         * activityDetail : 金句数百，妙趣横生。珍藏此书，童心永存。
         * activityRule : 包罗万象，无奇不有。打开此书，开启智慧。
         */

        public String activityId;
        public String activityName;
        public String startDate;
        public String endDate;
        public String activityDetail;
        public String activityRule;
        /**
         * activityAddress has no entry in the sample above.
         */
        public String activityAddress;

        /**
         * Labels its output ActivityDetailActivity rather than ActivityDetail, which matters when
         * searching logs.
         */
        @Override
        public String toString() {
            return "ActivityDetailActivity{" +
                    "activityId='" + activityId + '\'' +
                    ", activityName='" + activityName + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", activityDetail='" + activityDetail + '\'' +
                    ", activityRule='" + activityRule + '\'' +
                    ", activityAddress='" + activityAddress + '\'' +
                    '}';
        }
    }
}
