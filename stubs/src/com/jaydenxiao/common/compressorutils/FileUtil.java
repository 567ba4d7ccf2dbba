// Replacement for AndroidFire's common module (not published): saving a picture to a file of the app; a file's size,
// a video's thumbnail, deleting a file or folder.
package com.jaydenxiao.common.compressorutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.jaydenxiao.common.commonutils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** Writes the bitmap as a JPEG named name in the app's cache directory; its path, or null when it fails. */
    public static String saveFile(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.loge("FileUtil saveFile " + name + ": " + e);
            return null;
        }
    }

    /** The size of the file in bytes. */
    public static long getFileSize(File file) {
        return file.length();
    }

    /** A size in bytes in the unit asked for (1 B, 2 KB, 3 MB, 4 GB), to two decimals. */
    public static double FormatFileSize(long size, int unit) {
        return Math.round(size / Math.pow(1024, unit - 1) * 100) / 100.0;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteDir(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteDir(child);
        }
        file.delete();
    }

    /** The video's frame at width x height; a blank picture of that size when no frame can be read. */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        return frame == null ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                : ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
