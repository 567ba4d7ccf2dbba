/*
 * Wraps a code, a message and a list of Data groups, each holding a list of MyVideo items; a
 * single video is reached with two lookups, for example bean.data.get(0).data.get(0).
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class MyVideoBean implements Serializable {

    public String code;
    public String msg;
    public List<Data> data;

    @Override
    public String toString() {
        return "MyVideoBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data carries only the list of videos, and its toString prints just that list, as in
     * Data{data=[...]}.
     */
    public class Data {
        public List<MyVideo> data;

        @Override
        public String toString() {
            return "Data{" +
                    "data=" + data +
                    '}';
        }
    }

    public class MyVideo implements Serializable {
        public String bookId;
        /**
         * checkStatus reads 0 when unset and, like every other field in this class, is printed
         * between quotes by toString.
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
            return "MyVideo{" +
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
