/*
 * Holds six private fields without getters; currentPage, type and taskId are ints, while token,
 * pageSize and studentId are strings, and arguments follow declaration order.
 */
package com.brileto.alingdu_parent.bean;

public class GetReciteTaskDetailBean {
    public GetReciteTaskDetailBean(String token, int currentPage, String pageSize, int type, int taskId, String studentId) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
        this.taskId = taskId;
        this.studentId = studentId;
    }

    private String token;
    private int currentPage;
    private String pageSize;
    private int type;
    private int taskId;
    private String studentId;
}
