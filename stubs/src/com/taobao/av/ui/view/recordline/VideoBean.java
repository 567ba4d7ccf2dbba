// Stand-in for the Taobao video-recorder SDK (not rebuilt): a recorded clip.
package com.taobao.av.ui.view.recordline;

public class VideoBean {
    public String videoFile;
    int duration;
}
