/*
 * Holds a response whose rspCode and rspMsg are private and whose Data carries share content, a
 * title and a URL. toString nests the Data text.
 */
package com.brileto.alingdu_parent.bean;

public class SchoolMagazine {

    private String rspCode;
    private String rspMsg;
    public Data data;

    /**
     * This is an inner class, so an instance needs an enclosing SchoolMagazine. A null data prints
     * as data=null in the outer toString.
     */
    public class Data{

        public String shareContent;
        public String shareTitle;
        public String shareUrl;

        @Override
        public String toString() {
            return "Data{" +
                    "shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SchoolMagazine{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }


}
