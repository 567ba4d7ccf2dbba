// Replacement for AndroidFire's common module (not published): saving a picture to a file of the app.
package com.jaydenxiao.common.compressorutils;

import android.content.Context;
import android.graphics.Bitmap;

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
}
