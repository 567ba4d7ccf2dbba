package com.brileto.alingdu_parent.bean;

import java.util.List;

/**
 * 孩子的阅读记录 (按日期分组)
 */
public class ChildReadBean {
    public List<List<ChildRead>> data;

    public class ChildRead {
        public String bookId;
        public String coverurl;
        public String createDate;
    }
}
