/*
 * Carries one recorded video as a video path, a jpg path, an stime string and an int size. The
 * bean is Serializable, and every field is a String or an int.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class RecordVideoBean implements Serializable {
    public String targetVideoPath;
    public String targetJpgPath;
    public String stime;
    public int size;

    /**
     * This is the only constructor and it takes all four values, so no instance starts with its
     * fields at default values.
     */
    public RecordVideoBean(String targetVideoPath, String targetJpgPath, String stime, int size) {
        this.targetVideoPath = targetVideoPath;
        this.targetJpgPath = targetJpgPath;
        this.stime = stime;
        this.size = size;
    }



    @Override
    public String toString() {
        return "RecordVideoBean{" +
                "targetVideoPath='" + targetVideoPath + '\'' +
                ", targetJpgPath='" + targetJpgPath + '\'' +
                ", stime='" + stime + '\'' +
                ", size=" + size +
                '}';
    }
}
