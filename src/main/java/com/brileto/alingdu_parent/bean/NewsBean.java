/*
 * Wraps a code, a message and a list of News items, each with an id, a title, a summary, an image
 * URL and an info URL; one toString call on the bean prints the whole list.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable{

    public String code;
    public String msg;
    public List<News> data;

    @Override
    public String toString() {
        return "NewsBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * All five fields are Strings; an unset one is printed by toString as 'null' inside quotes.
     */
    public class News implements Serializable{

        public String educationNewsInfoUrl;
        public String imageUrl;
        public String newsId;
        public String newsSummary;
        public String newsTitle;

        @Override
        public String toString() {
            return "News{" +
                    "educationNewsInfoUrl='" + educationNewsInfoUrl + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", newsId='" + newsId + '\'' +
                    ", newsSummary='" + newsSummary + '\'' +
                    ", newsTitle='" + newsTitle + '\'' +
                    '}';
        }
    }
}
