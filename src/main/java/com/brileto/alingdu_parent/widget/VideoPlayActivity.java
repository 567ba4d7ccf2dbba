/*
 * Full-screen video player for a single stream. It reads the "url" and "bookName" extras, shows
 * the name as a title, and starts playback at once. The address is built by appending the "url"
 * extra to a fixed host prefix. The close icon and onDestroy both call
 * JCVideoPlayer.releaseAllVideos, so playback stops whether the screen is closed by the icon or by
 * the system.
 */
package com.brileto.alingdu_parent.widget;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 播放视频dialog
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_video);
        String url = getIntent().getStringExtra("url");
        String bookName = getIntent().getStringExtra("bookName");
        JCVideoPlayerStandard videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        TextView tvBookName = (TextView) findViewById(R.id.tv_bookName);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        tvBookName.setText(bookName);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JCVideoPlayer.releaseAllVideos();
                VideoPlayActivity.this.finish();
            }
        });
        // If the "url" extra is missing, string concatenation produces the text "null" at the end
        // of the address instead of failing.
        videoPlayer.setUp("http://vod.videohost.example/" + url, 0, "");
        // Clicking the start button in code begins playback without the user having to tap.
        videoPlayer.startButton.performClick();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the player is released even when the screen is closed by
        // the back key rather than the close icon.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
