/*
 * Bundles token, taskId and studentId with a list of answers and a list of Double scores.
 */
package com.brileto.alingdu_parent.bean;

import java.util.List;

public class DaFenBean {
    public DaFenBean(String token, String taskId, List<String> answers, List<Double> scores, String studentId) {
        this.token = token;
        this.taskId = taskId;
        // Keeps the caller's lists themselves, not copies, so later edits to them show here.
        this.answers = answers;
        this.scores = scores;
        this.studentId = studentId;
    }

    public String token;
    public String taskId;
    public List<String> answers;
    public List<Double> scores;
    public String studentId;

}
