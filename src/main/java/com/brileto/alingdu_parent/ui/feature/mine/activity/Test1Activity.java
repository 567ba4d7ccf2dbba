/*
 * Drives a circular countdown progress view that works as a play/pause toggle. A click with
 * progress at zero starts the countdown and shows the pause icon. A click at any other progress
 * resets it to zero, stops it and shows the play icon. A "finish_play" event restores the play
 * icon without touching the progress.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.graphics.Color;
import android.view.View;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.CircleTextProgressbar;

import butterknife.BindView;
import rx.functions.Action1;

public class Test1Activity extends BaseActivity {
    @BindView(R.id.tv_count)
    CircleTextProgressbar mTvCount;

    @Override
    public int getLayoutId() {
        return R.layout.test_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Looks the view up again by id and styles it: transparent outline and inner circle, the
        // given progress color and a line width of 3.
        mTvCount = (CircleTextProgressbar) findViewById(R.id.tv_count);
        mTvCount.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        mTvCount.setOutLineColor(Color.TRANSPARENT);
        mTvCount.setInCircleColor(Color.TRANSPARENT);
        mTvCount.setProgressColor(Color.parseColor("#46C01B"));
        mTvCount.setProgressLineWidth(3);
        mTvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvCount.getProgress() == 0) {
                    mTvCount.start();
                    mTvCount.setBackgroundResource(R.drawable.ic_broadcast_pause);
                } else {
                    mTvCount.setProgress(0);
                    mTvCount.stop();
                    mTvCount.setBackgroundResource(R.drawable.ic_broadcast1);
                }
            }
        });
        mRxManager.on("finish_play", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                mTvCount.setBackgroundResource(R.drawable.ic_broadcast1);
            }
        });
    }
}
