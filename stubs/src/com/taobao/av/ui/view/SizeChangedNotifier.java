// Stand-in for the Taobao video-recorder SDK (not rebuilt): a frame that tells its listener its new size.
package com.taobao.av.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SizeChangedNotifier extends FrameLayout {
    public interface Listener {
        void onSizeChanged(View view, int w, int h, int oldw, int oldh);
    }

    private Listener listener;

    public SizeChangedNotifier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }
}
