package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Models a response holding a bean balance and a history of dated entries, as in the sample. Data
 * holds aiDouNum as a string along with the list, and each AidouList entry has content, createDate
 * and an int value. In the sample, value is 1 or 0 and dates run from newest to oldest, two
 * entries per day. All three classes are Serializable.
 */
public class AidouListBean implements Serializable{

    /**
     * code : 1
     * msg : null
     * data : {"aiDouNum":"30","detailsList":[{"content":"20","createDate":"2019-1-8","value":"1"},{"content":"20","createDate":"2019-1-8","value":"0"},{"content":"20","createDate":"2019-1-7","value":"1"},{"content":"20","createDate":"2019-1-7","value":"1"},{"content":"20","createDate":"2019-1-6","value":"1"},{"content":"20","createDate":"2019-1-6","value":"0"},{"content":"20","createDate":"2019-1-5","value":"1"},{"content":"20","createDate":"2019-1-5","value":"0"},{"content":"20","createDate":"2019-1-4","value":"1"},{"content":"20","createDate":"2019-1-4","value":"0"}]}
     */

    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "AidouListBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data and AidouList are inner classes, so each serialized instance also writes its enclosing
     * AidouListBean. This relies on the outer class being Serializable.
     */
    public class Data implements Serializable{
        /**
         * aiDouNum : 30
         * detailsList : [{"content":"20","createDate":"2019-1-8","value":"1"},{"content":"20","createDate":"2019-1-8","value":"0"},{"content":"20","createDate":"2019-1-7","value":"1"},{"content":"20","createDate":"2019-1-7","value":"1"},{"content":"20","createDate":"2019-1-6","value":"1"},{"content":"20","createDate":"2019-1-6","value":"0"},{"content":"20","createDate":"2019-1-5","value":"1"},{"content":"20","createDate":"2019-1-5","value":"0"},{"content":"20","createDate":"2019-1-4","value":"1"},{"content":"20","createDate":"2019-1-4","value":"0"}]
         */

        public String aiDouNum;
        public List<AidouList> detailsList;

        @Override
        public String toString() {
            return "Data{" +
                    "aiDouNum='" + aiDouNum + '\'' +
                    ", detailsList=" + detailsList +
                    '}';
        }
    }

    public class AidouList implements Serializable{
        /**
         * content : 20
         * createDate : 2019-1-8
         * value : 1
         */

        public String content;
        public String createDate;
        /**
         * The only int in the entry; content and createDate stay strings.
         */
        public int value;

        /**
         * Wraps the int value in quotes like the string fields, so value 1 prints as value='1'.
         */
        @Override
        public String toString() {
            return "AidouList{" +
                    "content='" + content + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
