/*
 * Dialog fragment that inflates a video layout and points its JCVideoPlayerStandard at a fixed
 * host prefix joined with the "videoUrl" argument. That argument must therefore be supplied
 * through setArguments before the view is created.
 */
package com.brileto.alingdu_parent.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brileto.alingdu_parent.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 短视频弹窗
 */

public class VideoDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_video,container);
        JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        // 0: 普通（非全屏）布局
        videoplayer.setUp("http://vod.videohost.example/"+getArguments().getString("videoUrl"), 0,"");
        return view;
    }
}
