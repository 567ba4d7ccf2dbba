/*
 * Response carrying share content: title, text, image and link. Both classes are Serializable, so
 * the content can be handed to another screen.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class AppShareBean implements Serializable{


    /**
     * code : 1
     * msg : null
     */

    public String code;
    public String msg;
    public AppShare data;

    @Override
    public String toString() {
        return "AppShareBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * shareImage and linkUrl have no values in the sample above.
     */
    public class AppShare implements Serializable{
        /**
         * shareTitle : 阅读测评，没有优劣，只为更轻松愉快
         * shareContent : 测一测孩子阅读能力
         */

        public String shareTitle;
        public String shareContent;
        public String shareImage;
        public String linkUrl;

        /**
         * Prints linkUrl first, which is not the order the fields are declared in.
         */
        @Override
        public String toString() {
            return "AppShare{" +
                    "linkUrl='" + linkUrl + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareImage='" + shareImage + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    '}';
        }
    }
}
