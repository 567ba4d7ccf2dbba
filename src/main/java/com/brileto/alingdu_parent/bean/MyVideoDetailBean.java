/*
 * Describes one video together with its book: data holds a MyVideoDetail, which links a VideoData
 * and a BookData, and toString on the outer bean walks down through both.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class MyVideoDetailBean implements Serializable{

    public String code;
    public String msg;
    public MyVideoDetail data;

    @Override
    public String toString() {
        return "MyVideoDetailBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Either part may be null, in which case toString prints vedioData=null or bookData=null in
     * its place.
     */
    public class MyVideoDetail implements Serializable{

        public VideoData vedioData;
        public BookData bookData;

        @Override
        public String toString() {
            return "MyVideoDetail{" +
                    "vedioData=" + vedioData +
                    ", bookData=" + bookData +
                    '}';
        }
    }

    /**
     * toString labels this object VideoDetail rather than VideoData, so printed output shows
     * VideoDetail{...}; duration is kept as a String.
     */
    public class VideoData implements Serializable{
        public String vedioId;
        public String vedioUrl;
        public String duration;
        public String vedioName;
        public String vedioDesc;

        @Override
        public String toString() {
            return "VideoDetail{" +
                    "vedioId='" + vedioId + '\'' +
                    ", vedioUrl='" + vedioUrl + '\'' +
                    ", duration='" + duration + '\'' +
                    ", vedioName='" + vedioName + '\'' +
                    ", vedioDesc='" + vedioDesc + '\'' +
                    '}';
        }
    }

    /**
     * commentCount is a String, so it must be parsed before being used as a number, e.g.
     * Integer.parseInt("12") gives 12.
     */
    public class BookData implements Serializable{
        public String bookId;
        public String bookDesc;
        public String commentCount;

        @Override
        public String toString() {
            return "BookData{" +
                    "bookId='" + bookId + '\'' +
                    ", bookDesc='" + bookDesc + '\'' +
                    ", commentCount='" + commentCount + '\'' +
                    '}';
        }
    }
}
