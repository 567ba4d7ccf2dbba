package com.brileto.alingdu_parent.ui.fragment;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.ui.main.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A tall screen, so that the lists lay out all their rows.
 * The older main screen (opened from its manifest entry) of the parent 13800000001, whose chosen child is 王小明.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MainTabScreens extends AppScreens {

    /** The older main screen, on its 吾儿 tab, which it opens on. */
    protected MainActivity openMain() {
        logIn("13800000001", "123456");
        // the current main screen, which the login opened, would answer the dashboard's reward events too
        app.finishAll();
        MainActivity main = app.launch(MainActivity.class);
        app.settle(Duration.ZERO);
        return main;
    }
}
