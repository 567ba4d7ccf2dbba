// Stand-in for the Taobao video-recorder SDK (not rebuilt): the timeline that draws the clips; it draws nothing.
package com.taobao.av.ui.view.recordline;

import android.view.View;

public class RecorderTimeline {
    public RecorderTimeline(View view, ClipManager clips) {
    }

    public void startAnim() {
    }

    public void stopAnim() {
    }

    public void destory() {
    }
}
