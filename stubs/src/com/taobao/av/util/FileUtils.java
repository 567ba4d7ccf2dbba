// Stand-in for the Taobao video-recorder SDK (not rebuilt): the recorder's folder and its temporary files.
package com.taobao.av.util;

import android.app.Activity;

import java.io.File;

public class FileUtils {
    public static String getDefaultFileDir(Activity activity) {
        File dir = new File(activity.getExternalFilesDir(null), "taorecorder");
        dir.mkdirs();
        return dir.getPath();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /** Deletes the recorded clips (temp_*.mp4) of the folder. */
    public static void clearTempFiles(String dir) {
        File[] files = new File(dir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().startsWith("temp_")) {
                file.delete();
            }
        }
    }
}
