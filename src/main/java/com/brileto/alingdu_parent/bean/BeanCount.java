/*
 * Response with a child's bean balance and name, both held as strings.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class BeanCount implements Serializable{

    /**
     * code : 1
     * msg : null
     */

    public String code;
    public String msg;
    public Bean data;

    @Override
    public String toString() {
        return "BeanCount{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner Serializable class. childName has no entry in the sample, and beanCount is text such
     * as "100", so it must be parsed before arithmetic.
     */
    public class Bean implements Serializable{
        /**
         * beanCount : 100
         */

        public String beanCount;
        public String childName;

        @Override
        public String toString() {
            return "Bean{" +
                    "beanCount='" + beanCount + '\'' +
                    ", childName='" + childName + '\'' +
                    '}';
        }
    }
}
