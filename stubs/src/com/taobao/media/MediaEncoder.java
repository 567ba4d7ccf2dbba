// Stand-in for the Taobao video-recorder SDK's native encoder (not rebuilt): it keeps the listener that hears when
// a filtered video is written.
package com.taobao.media;

import android.content.Context;

public class MediaEncoder {
    public interface OnNativeListener {
        void ndkNotify();

        void ndkNotify(int currentTime, int totalTime);
    }

    private static OnNativeListener listener;

    public static synchronized void registerNativeListener(OnNativeListener nativeListener, Context context) {
        listener = nativeListener;
    }

    public static synchronized void unRegisterNativeListener() {
        listener = null;
    }

    /** The filtered video is written. */
    public static synchronized void notifyDone() {
        if (listener != null) {
            listener.ndkNotify();
        }
    }
}
