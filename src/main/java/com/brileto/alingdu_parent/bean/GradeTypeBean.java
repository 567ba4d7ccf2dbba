package com.brileto.alingdu_parent.bean;

/**
 * 找书按年级筛选的一项: 年级号(0 为全部年级)和名称
 */
public class GradeTypeBean {
    private int gradeTypeId;
    private String gradeTypeName;

    public int getGradeTypeId() {
        return gradeTypeId;
    }

    public void setGradeTypeId(int gradeTypeId) {
        this.gradeTypeId = gradeTypeId;
    }

    public String getGradeTypeName() {
        return gradeTypeName;
    }

    public void setGradeTypeName(String gradeTypeName) {
        this.gradeTypeName = gradeTypeName;
    }
}
