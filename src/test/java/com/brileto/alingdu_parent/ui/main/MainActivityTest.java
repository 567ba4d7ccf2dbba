package com.brileto.alingdu_parent.ui.main;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brileto.alingdu_parent.ui.fragment.MainTabScreens;
import com.brileto.alingdu_parent.ui.main.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The older main screen: its five tabs, and back, which goes to 吾儿 first. */
public class MainActivityTest extends MainTabScreens {

    private static final String[] TABS = {"mChildFragment", "mBookFragment", "mVideoFragment", "mNewsFragment", "mMineFragment"};

    /** Waits until this tab is the one shown. */
    private void shows(MainActivity main, String tag) {
        app.until(() -> tag.equals(shown(main)));
    }

    /** The tag of the one tab shown. */
    private String shown(MainActivity main) {
        String shown = null;
        for (String tag : TABS) {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (!tab.isHidden()) {
                assertEquals(null, shown);
                shown = tag;
            }
        }
        return shown;
    }

    @Test
    public void theTabsSwitchAndBackGoesTo吾儿BeforeItAsksForASecondBack() {
        MainActivity main = openMain();
        shows(main, "mChildFragment");
        app.click("分级书库");
        shows(main, "mBookFragment");
        // the middle tab (video) has an icon and no title
        View bar = app.find("分级书库");
        while (!(bar instanceof CommonTabLayout)) {
            bar = (View) bar.getParent();
        }
        ((ViewGroup) ((ViewGroup) bar).getChildAt(0)).getChildAt(2).performClick();
        shows(main, "mVideoFragment");
        app.click("资讯");
        shows(main, "mNewsFragment");
        app.click("我的");
        shows(main, "mMineFragment");

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shows(main, "mChildFragment");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", Driver.toast());
        assertFalse(main.isFinishing());
    }
}
