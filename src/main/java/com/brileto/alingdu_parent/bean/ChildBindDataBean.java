/*
 * Holds a response with a code, a msg and a nested Data whose childList carries ChildList entries;
 * each toString folds its children's toString into one string, so printing the outer object prints
 * the whole tree.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ChildBindDataBean implements Serializable {

    public String code;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "ChildBindDataBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ChildBindDataBean, and
     * serializing it also writes that enclosing object.
     */
    public class Data implements Serializable {
        public List<ChildList> childList;

        @Override
        public String toString() {
            return "Data{" +
                    "childList=" + childList +
                    '}';
        }
    }

    public class ChildList implements Serializable {
        public String childId;
        public String childName;
        public String coverUrl;
        public String isBind;

        @Override
        public String toString() {
            return "ChildList{" +
                    "childId='" + childId + '\'' +
                    ", childName='" + childName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", isBind='" + isBind + '\'' +
                    '}';
        }
    }
}
