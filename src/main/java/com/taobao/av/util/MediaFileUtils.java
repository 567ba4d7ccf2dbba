/*
 * Static helpers for Android media files: checking that external storage is mounted, reading a
 * video's duration, building a scaled video thumbnail, saving a bitmap as JPEG, and resolving a
 * content or file Uri to a path or byte size. The methods share no state, and only
 * savePhotoToSDCard calls another helper, checking storage first. Content Uris are resolved with a
 * ContentResolver query that reads the DATA or SIZE column of the first row.
 */
package com.taobao.av.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 多媒体文件处理类
 */
public class MediaFileUtils {
    /**
     * 检查sdcard存储是否可用
     *
     * @return
     */
    public static boolean checkSDCardAvailable() {
        // A read-only mount reports a different state, so it also yields false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 得到视频时长
     *
     * @param context
     * @param videoUrl
     * @return
     */
    public static int getDuration(Context context, String videoUrl) {
        // The duration is in milliseconds, and 0 is returned when the player cannot be created for
        // the Uri.
        MediaPlayer player = MediaPlayer.create(context, Uri.parse(videoUrl));
        if (player == null) {
            return 0;
        }
        int duration = player.getDuration();
        // Releasing the player right after reading the duration frees its native resources.
        player.release();

        return duration;
    }

    /**
     * 根据视频文件路径获取指定宽高的缩略图
     *
     * @return
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width,
                                           int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the returned width by height
        // bitmap stays usable.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return bitmap;
    }

    /**
     * 将图片保存在sdcard指定目录
     *
     * @param bitmap
     * @param folderContainer
     * @param fileName
     * @return
     */
    public static String savePhotoToSDCard(Bitmap bitmap,
                                           String folderContainer, String fileName) {
        // There are three outcomes: the absolute path on success, null when storage is mounted but
        // writing fails, and an empty string when storage is unavailable.
        if (checkSDCardAvailable()) {
            File dirFile = new File(folderContainer);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(folderContainer, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                if (null != bitmap) {
                    // A null bitmap or a false result from compress at quality 80 falls through to
                    // the null return.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                        fos.flush();
                        return file.getAbsolutePath();
                    }
                }
            } catch (FileNotFoundException e) {
                // The partly written file is deleted when the stream fails.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        return "";
    }

    public static String getVideoPath(Context context, Uri uri) {
        Object obj = null;
        if (context == null || uri == null) {
            // Null arguments give an empty string, while query failures give null.
            return "";
        }

        Cursor cursor = null;
        try {
            // A Uri without a scheme makes getScheme() return null, and the resulting exception is
            // swallowed, so null is returned.
            if (uri.getScheme().toString().compareTo("content") == 0) {
                //查询我们需要的数据
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String file_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    obj = file_path;
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                }
            }
            else if (uri.getScheme().compareTo("file") == 0) {
                String selectedVideoPath = uri.toString().replace("file://", "");
                obj = selectedVideoPath;
            }

        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return (String) obj;
    }

    public static long getVideoSize(Context context, Uri uri) {
        if (context == null || uri == null) {
            return -1;
        }

        // -1 means unknown; it is kept when the query finds no row, the column is missing or the
        // scheme is neither content nor file.
        long value = -1;
        Cursor cursor = null;
        try {
            if (uri.getScheme().toString().compareTo("content") == 0) {
                //查询我们需要的数据
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                }
            }
            else if (uri.getScheme().compareTo("file") == 0) {
                // File.length() gives 0 for a missing file, so a stale file Uri yields 0 rather
                // than -1.
                value = new File(uri.toString().replace("file://", "")).length();
            }

        } catch (Exception e) {
        } finally {
            // Closing the cursor in finally releases it on every path, including swallowed
            // exceptions.
            if (null != cursor) {
                cursor.close();
            }
        }

        return value;
    }
}
