package com.brileto.alingdu_parent.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.brileto.alingdu_parent.AppScreens;

import org.robolectric.annotation.Config;

/**
 * The older main screen's tabs (ui/main/activity/MainActivity, not built yet) as 小明妈妈 (13800000001, child 王小明)
 * sees them: a tab is hosted in a screen of its own, as MainActivity adds it.
 */
@Config(qualifiers = "w360dp-h1200dp")
abstract class VideoScreens extends AppScreens {

    /** The screen that holds the tab. */
    static class Host extends FragmentActivity {
    }

    /** Logs in and shows the tab. */
    protected <T extends Fragment> T tab(T tab) {
        logIn("13800000001", "123456");
        FragmentActivity host = app.launch(Host.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }
}
