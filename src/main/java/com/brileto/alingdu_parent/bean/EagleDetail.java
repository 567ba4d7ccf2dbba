package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 雷鹰计划详情: 图书信息和音频列表
 */
public class EagleDetail {
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int isSign;
        public BookDetailBean bookDetail;
        public List<BookVideosBean> bookVideos;
        private double shopPrice;
        private double marketPrice;

        public double getShopPrice() {
            return shopPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public static class BookDetailBean {
            private String bookName;
            private String author;
            private String publisher;
            private String isbn;
            private String coverUrl;
            private String introduction;

            public String getBookName() {
                return bookName;
            }

            public String getAuthor() {
                return author;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getIsbn() {
                return isbn;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class BookVideosBean {
            private int index;
            private String title;
            private String createDate;
            private int viewCount;
            private String voiceLength;
            private String voiceUrl;

            public int getIndex() {
                return index;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getVoiceLength() {
                return voiceLength;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }
        }
    }
}
