/*
 * Wraps a code, a message and a NewBind holding one child id; for a child id of 7, NewBind's
 * toString prints NewBind{childrenId='7'}.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class NewBindData implements Serializable{

    public String code;
    public String msg;
    public NewBind data;

    @Override
    public String toString() {
        return "NewBindData{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class NewBind {

        public String childrenId;

        @Override
        public String toString() {
            return "NewBind{" +
                    "childrenId='" + childrenId + '\'' +
                    '}';
        }
    }
}
