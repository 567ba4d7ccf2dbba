// Stand-in for the Taobao video-recorder SDK (not rebuilt): the spinning progress ring; a plain colour here.
package com.taobao.av.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class CircularProgressDrawable extends ColorDrawable {
    public CircularProgressDrawable(int color, int width) {
        super(Color.TRANSPARENT);
    }

    public void start() {
    }

    public void stop() {
    }
}
