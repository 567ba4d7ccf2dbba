// Stand-in for the Taobao video-recorder SDK's recorder (camera and encoder device, not rebuilt): it records no
// picture or sound; each clip it "records" is an empty file in the recorder's folder.
package com.taobao.av.logic.media;

import android.app.Activity;
import android.hardware.Camera;

import com.taobao.av.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class TaoMediaRecorder {
    private final String fileDir;
    private boolean prepared;
    private boolean recording;
    private String outputFile;

    public TaoMediaRecorder(Activity activity) {
        fileDir = FileUtils.getDefaultFileDir(activity);
    }

    public void setVideoSource(int source) {
    }

    public void setAudioSource(int source) {
    }

    public void setOutputFormat(int format) {
    }

    public void setAudioEncoder(int encoder) {
    }

    public void setVideoEncoder(int encoder) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void setQuality(int quality) {
    }

    public void prepareCamera(Camera camera) {
    }

    public void setOrientationHintByCameraPostion(Activity activity, Camera camera, int position) {
    }

    public void prepare() {
        prepared = true;
    }

    public String getFileDir() {
        return fileDir;
    }

    /** The clip's file name in the recorder's folder. */
    public void setOutputFile(String name) {
        outputFile = fileDir + File.separator + name;
    }

    public boolean canStartRecord() {
        return prepared && !recording;
    }

    public void start() {
        try {
            new File(outputFile).createNewFile();
        } catch (IOException e) {
            return;
        }
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
