/*
 * Holds one book's details plus a response code and message, with the book fields grouped in the
 * inner Data class; the outer toString calls Data's own toString, so one call prints the whole
 * record.
 */
package com.brileto.alingdu_parent.bean;

public class HotPushBookDetail {

    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "HotPushBookDetail{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so code that builds one directly needs an outer instance,
     * as in detail.new Data(); id is its only numeric field and reads 0 when unset.
     */
    public class Data {

        public int id;
        public String name;
        public String coverUrl;
        public String author;
        public String publisher;
        public String pageCount;
        public String isbn;
        public String newWordNumber;
        public String introduction;
        public String description;
        public String gradeDsid;

        @Override
        public String toString() {
            return "Data{" +
                    "author='" + author + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", description='" + description + '\'' +
                    ", gradeDsid='" + gradeDsid + '\'' +
                    ", id=" + id +
                    ", introduction='" + introduction + '\'' +
                    ", isbn='" + isbn + '\'' +
                    ", name='" + name + '\'' +
                    ", newWordNumber='" + newWordNumber + '\'' +
                    ", pageCount='" + pageCount + '\'' +
                    ", publisher='" + publisher + '\'' +
                    '}';
        }
    }
}
