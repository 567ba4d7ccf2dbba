/*
 * Holds videos grouped by date: data is a list of Data groups, each pairing a date string with its
 * own list of MyNewVideo items, so reaching a single video takes two lookups, as in
 * bean.data.get(0).data.get(0).
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class MyNewVideoBean implements Serializable {

    @Override
    public String toString() {
        return "MyNewVideoBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public String code;
    public String msg;
    public List<Data> data;

    /**
     * Data and MyNewVideo are both non-static inner classes of MyNewVideoBean, so each instance
     * holds a reference to an outer bean.
     */
    public class Data implements Serializable{
        public String date;
        public List<MyNewVideo> data;

        @Override
        public String toString() {
            return "Data{" +
                    "data=" + data +
                    ", date='" + date + '\'' +
                    '}';
        }
    }

    public class MyNewVideo implements Serializable{
        public String bookId;
        /**
         * checkStatus is an int that reads 0 when unset, and toString prints it quoted, so a value
         * of 2 appears as checkStatus='2'.
         */
        public int checkStatus;
        public String publishDate;
        public String vedioDesc;
        public String vedioId;
        public String vedioImage;
        public String vedioName;
        public String vedioUrl;

        @Override
        public String toString() {
            return "MyNewVideo{" +
                    "bookId='" + bookId + '\'' +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", vedioDesc='" + vedioDesc + '\'' +
                    ", vedioId='" + vedioId + '\'' +
                    ", vedioImage='" + vedioImage + '\'' +
                    ", vedioName='" + vedioName + '\'' +
                    ", vedioUrl='" + vedioUrl + '\'' +
                    '}';
        }
    }

}
