// Stand-in for the Taobao video-recorder SDK (not rebuilt): the clips recorded so far and their lengths, against the
// recording's shortest and longest length.
package com.taobao.av.ui.view.recordline;

import java.util.ArrayList;
import java.util.List;

public class ClipManager {
    /** A clip shorter than this is dropped when it stops. */
    private static final int MIN_CLIP = 500;
    private final List<VideoBean> clips = new ArrayList<>();
    private int maxDuration;
    private int minDuration;

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void onRecordStarted(VideoBean clip) {
        clips.add(clip);
    }

    /** The clip being recorded has lasted so long (ms). */
    public void onRecordFrame(long duration) {
        if (!clips.isEmpty()) {
            clips.get(clips.size() - 1).duration = (int) duration;
        }
    }

    public void onRecordPaused() {
    }

    public int getDuration() {
        int duration = 0;
        for (VideoBean clip : clips) {
            duration += clip.duration;
        }
        return duration;
    }

    public boolean isEmpty() {
        return clips.isEmpty();
    }

    public boolean isUnEmpty() {
        return !clips.isEmpty();
    }

    public boolean isMinDurationReached() {
        return getDuration() >= minDuration;
    }

    public boolean isMaxDurationReached() {
        return getDuration() >= maxDuration;
    }

    /** The long recording has reached its end: on to the next page. */
    public boolean isReachJumpTime() {
        return isMaxDurationReached();
    }

    public boolean isLastClipMinTime() {
        return !clips.isEmpty() && clips.get(clips.size() - 1).duration < MIN_CLIP;
    }

    public void removeLastClip() {
        if (!clips.isEmpty()) {
            clips.remove(clips.size() - 1);
        }
    }

    /** A selected last clip is deleted on the next tap; nothing to mark here. */
    public void setLastClipSelected(boolean selected) {
    }
}
