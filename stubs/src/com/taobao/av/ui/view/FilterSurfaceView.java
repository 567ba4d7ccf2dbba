// Stand-in for the Taobao video-recorder SDK's filter preview (a GL renderer and the native encoder, not rebuilt):
// it shows nothing and applies no filter; "recording" the filtered video copies the video to the output file, then
// tells the encoder's listener it is done, as the native encoder would.
package com.taobao.av.ui.view;

import android.content.Context;
import android.view.View;

import com.taobao.media.MediaEncoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FilterSurfaceView extends View {
    private final String source;
    private final String output;

    public FilterSurfaceView(Context context, String source, String output) {
        super(context);
        this.source = source;
        this.output = output;
    }

    public void setFilter(int filter) {
    }

    public void onStartRecord() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Files.copy(new File(source).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    return;
                }
                MediaEncoder.notifyDone();
            }
        }).start();
    }

    public void onPreviewStop() {
    }

    public void onPreviewRestart() {
    }

    public void destroyed() {
    }
}
