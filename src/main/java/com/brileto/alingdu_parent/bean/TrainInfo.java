package com.brileto.alingdu_parent.bean;

/**
 * 培训课程信息
 */
public class TrainInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String imageUrl;
        private String price;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPrice() {
            return price;
        }
    }
}
