package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderList {
    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "MyOrderList{code='" + code + "', msg='" + msg + "'}";
    }

    public static class Data {
        private List<OrderList> orderList;

        public List<OrderList> getOrderList() {
            return orderList;
        }
    }

    public static class OrderList {
        private String orderNo;
        private int orderStatus;
        private int bookCount;
        private String totalPrice;
        private String createDate;
        private List<BookOrderDetailDtos> bookOrderDetailDtos;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getBookCount() {
            return bookCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<BookOrderDetailDtos> getBookOrderDetailDtos() {
            return bookOrderDetailDtos;
        }
    }

    public static class BookOrderDetailDtos {
        private String bookName;
        private String coverUrl;
        private int bookCount;
        private String price;

        public String getBookName() {
            return bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getBookCount() {
            return bookCount;
        }

        public String getPrice() {
            return price;
        }
    }
}
