package com.brileto.alingdu_parent.ui.feature.mine;

import android.app.Activity;
import android.webkit.WebView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.aboutus.AboutActivity;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.SettingActivity;
import com.jaydenxiao.common.commonutils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineScreens {

    private Activity openSettings() {
        openMine();
        Activity settings = open("设置");
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void logOutAsksThenClosesEveryScreenForTheLoginScreen() {
        openMine();
        Activity main = app.current();
        Activity settings = open("设置");
        app.click("bt_login_out");
        app.click("取消");
        assertEquals(settings, app.settle(Duration.ZERO));

        app.click("bt_login_out");
        assertEquals(LoginActivity.class, open("确定").getClass());
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws Exception {
        ACache.get(RuntimeEnvironment.getApplication()).put("awardNum", new ArrayList<>(Collections.nCopies(300, "10")));
        openSettings();
        assertFalse(text("tv_cacheSize").equals("0B"));
        app.click("ll_clear_cache");
        app.click("确定");
        app.until(() -> text("tv_cacheSize").equals("0MB"));
        assertEquals("0B", ACache.getTotalCacheSize(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void shareCarriesTheAppsLinkAndAboutShowsItsPage() {
        openSettings();
        app.click("ll_check");
        app.click("ll_share");
        app.click("iv_wechat");
        assertEquals(Wechat.NAME, ShareSDK.lastPlatform);
        assertEquals("爱领读: 陪孩子一起读书", ShareSDK.lastShare.title);
        assertEquals("http://127.0.0.1:18080/html/app.html", ShareSDK.lastShare.url);
        app.click("tv_cancel");

        Activity about = open("ll_about");
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("http://127.0.0.1:18080/html/about.html",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
