package com.brileto.alingdu_parent.ui.fragment;

import android.view.ViewGroup;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.main.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.time.Duration;

/** The older main screen's video and 我的 tabs as 小明妈妈 (13800000001, child 王小明) sees them. */
@Config(qualifiers = "w360dp-h1200dp")
abstract class VideoScreens extends MainTabScreens {

    /** Logs in, opens the older main screen and taps its tab of this title (the video tab has none: null). */
    protected void tab(String title) {
        MainActivity main = openMain();
        if (title != null) {
            app.click(title);
        } else {
            ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        }
        app.settle(Duration.ZERO);
    }
}
