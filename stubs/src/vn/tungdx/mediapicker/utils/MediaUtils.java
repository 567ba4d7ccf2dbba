// Replacement for the MediaPicker library (vn.tungdx.mediapicker, a source module, not published): facts of a media file.
package vn.tungdx.mediapicker.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

public class MediaUtils {
    /** The length of the video or audio file in milliseconds; 0 when it can't be read. */
    public static long getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
