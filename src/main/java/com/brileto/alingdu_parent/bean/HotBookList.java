/*
 * Holds a response whose data is a list of static Data records for books, each with ids, names,
 * URLs, recommendation text and Double prices; code and msg are private, so outside this class
 * only toString shows them.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class HotBookList {

    private String code;
    private String msg;
    public List<Data> data;

    @Override
    public String toString() {
        return "HotBookList{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so a Data can be created without a HotBookList instance.
     */
    public static class Data {

        public String bookId;
        public String bookName;
        public String ebooksUrl;
        public String recommendContent;
        public String imageUrl;
        public String guideReadUrl;
        /**
         * Boxed Double, so a price can be null; toString prints neither price.
         */
        public Double marketPrice;
        public Double shopPrice;
        public String discount;

        /**
         * Getters and setters exist only for bookId, ebooksUrl, recommendContent, imageUrl and
         * guideReadUrl; the other fields are public and accessed directly.
         */
        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getEbooksUrl() {
            return ebooksUrl;
        }

        public void setEbooksUrl(String ebooksUrl) {
            this.ebooksUrl = ebooksUrl;
        }

        public String getRecommendContent() {
            return recommendContent;
        }

        public void setRecommendContent(String recommendContent) {
            this.recommendContent = recommendContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getGuideReadUrl() {
            return guideReadUrl;
        }

        public void setGuideReadUrl(String guideReadUrl) {
            this.guideReadUrl = guideReadUrl;
        }

        @Override
        public String toString() {
            // Prints five fields; bookName, the prices and discount are left out.
            return "Data{" +
                    "bookId='" + bookId + '\'' +
                    ", ebooksUrl='" + ebooksUrl + '\'' +
                    ", recommendContent='" + recommendContent + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", guideReadUrl='" + guideReadUrl + '\'' +
                    '}';
        }
    }
}
