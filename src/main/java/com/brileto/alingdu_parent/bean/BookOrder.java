/*
 * Order summary. data holds the ordered books with counts and prices, plus the book subtotal,
 * delivery fee, total and order number. Prices are boxed Doubles, so a missing value stays null,
 * and unboxing it into a double throws NullPointerException.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class BookOrder {
    public Data data;
    private String code;
    private String msg;

    /**
     * Inner class; bookId and bookCount are ints, while both price fields are nullable Doubles.
     */
    public class BookList {
        public int bookCount;
        public int bookId;
        public String bookName;
        public Double bookPrice;
        public String coverUrl;
        public Double price;

        @Override
        public String toString() {
            return "BookList{" +
                    "bookId=" + bookId +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", bookCount=" + bookCount +
                    ", price=" + price +
                    ", bookPrice=" + bookPrice +
                    ", bookName='" + bookName + '\'' +
                    '}';
        }
    }

    public class Data {
        public List<BookList> bookList;
        public Double bookPrice;
        public Double deliverPrice;
        public String orderNo;
        /**
         * Nothing here computes totalPrice from bookPrice and deliverPrice; it holds whatever the
         * response contains.
         */
        public Double totalPrice;

        @Override
        public String toString() {
            return "Data{" +
                    "bookPrice=" + bookPrice +
                    ", deliverPrice=" + deliverPrice +
                    ", totalPrice=" + totalPrice +
                    ", orderNo='" + orderNo + '\'' +
                    ", bookList=" + bookList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "BookOrder{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
