/*
 * Response listing reward options, each pairing a bean count with a price. From 50 beans upward
 * the sample price is the count divided by 50, for example 500 gives 10. The 20-bean option costs
 * 0.5 and uses a different unit name.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class AwardBeanConfig {

    /**
     * code : 1
     * msg : null
     * data : [{"aiDouNum":20,"aiDouUnit":"阅豆","moneyUnit":"元","payManoy":0.5},{"aiDouNum":50,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":1},{"aiDouNum":100,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":2},{"aiDouNum":200,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":4},{"aiDouNum":500,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":10},{"aiDouNum":1000,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":20},{"aiDouNum":2000,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":40},{"aiDouNum":4000,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":80},{"aiDouNum":8000,"aiDouUnit":"书豆","moneyUnit":"元","payManoy":160}]
     */

    public String code;
    public String msg;
    /**
     * Each Data element is one option; the list order is whatever the response gives.
     */
    public List<Data> data;

    @Override
    public String toString() {
        return "AwardBeanConfig{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {
        /**
         * aiDouNum : 20
         * aiDouUnit : 阅豆
         * moneyUnit : 元
         * payManoy : 0.5
         */

        public int aiDouNum;
        public String aiDouUnit;
        public String moneyUnit;
        /**
         * A double, so both 0.5 and 1 fit; format it before display to avoid long decimal output.
         */
        public double payManoy;

        @Override
        public String toString() {
            return "Data{" +
                    "aiDouNum=" + aiDouNum +
                    ", aiDouUnit='" + aiDouUnit + '\'' +
                    ", moneyUnit='" + moneyUnit + '\'' +
                    ", payManoy=" + payManoy +
                    '}';
        }
    }
}
