/*
 * Holds one page of score results: page count, current page, page size and total as ints, and a
 * list of ReadScore entries, each with a book, its cover, a score, a result id and two type codes.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;
import java.util.List;

public class ReadScoreBean implements Serializable{

    public int Pages;
    public int currentPage;
    public List<ReadScore> data;
    public int pageSize;
    public int total;

    @Override
    public String toString() {
        return "ReadScoreBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", total=" + total +
                '}';
    }

    public class ReadScore{

        /**
         * Every field here is an int except bookName and coverUrl, so unset numbers print as 0,
         * e.g. score=0.
         */
        public int bookId;
        public String bookName;
        public String coverUrl;
        public int createdType;
        public int resultId;
        public int score;
        public int type;

        @Override
        public String toString() {
            return "ReadScore{" +
                    "bookId=" + bookId +
                    ", readId=" + resultId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", createdType=" + createdType +
                    ", resultId=" + resultId +
                    ", score=" + score +
                    ", type=" + type +
                    '}';
        }
    }
}
