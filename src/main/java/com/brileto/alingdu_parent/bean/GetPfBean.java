/*
 * Holds a token, taskId and studentId as public strings, set by the constructor.
 */
package com.brileto.alingdu_parent.bean;

public class GetPfBean {
    public GetPfBean(String token, String taskId, String studentId) {
        this.token = token;
        this.taskId = taskId;
        this.studentId = studentId;
    }

    public String token;
    public String taskId;
    public String studentId;
}
