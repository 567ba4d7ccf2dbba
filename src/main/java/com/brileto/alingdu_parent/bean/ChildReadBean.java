package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 孩子的阅读记录 (按日期分组)
 */
public class ChildReadBean {
    public String code;
    public String msg;
    public List<List<ChildRead>> data;

    @Override
    public String toString() {
        return "ChildReadBean{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }

    public static class ChildRead {
        public String bookId;
        public String coverurl;
        public String createDate;
    }
}
