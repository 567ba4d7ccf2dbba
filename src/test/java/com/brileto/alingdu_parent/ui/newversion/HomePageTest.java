package com.brileto.alingdu_parent.ui.newversion;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.ChineseHomeworkActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.EagleActivity;
import com.brileto.alingdu_parent.ui.feature.hotpush.HotPushBookActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.SettlementActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.ReadTaskActivity;
import com.brileto.alingdu_parent.ui.html5.ActivityNewActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.BookRecommendActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page (首页 tab) as the parent 13800000001 sees it after logging in; the chosen child is 王小明. */
public class HomePageTest extends AppScreens {

    /** The award notices the flipper turns through. */
    private List<String> notices() {
        ViewGroup flipper = (ViewGroup) app.find("viewFlipper");
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            notices.add(((TextView) flipper.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return notices;
    }

    /** Taps the banner the carousel shows. */
    private void tapBanner() {
        ViewPager pager = ((RollPagerView) app.find("roll_activity")).getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void homePageShowsTheNoticesAndHotPushBooksAndKeepsTheBalanceAndRewardAmounts() {
        // as a first start through the guide leaves it: the home page shows the user agreement once
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), AppConstant.showAgree, true);
        logIn("13800000001", "123456");
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(app.current()).getLastRequestedPermission().requestedPermissions);
        WebView agreement = (WebView) ((ViewGroup) app.find("ll_container")).getChildAt(0);
        assertEquals("http://127.0.0.1:18080/html/userAgreement.html", shadowOf(agreement).getLastLoadedUrl());
        app.click("我知道了");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        app.until(() -> notices().size() == 4);
        // the rewards of 王小明's class (三年级1班), newest first
        assertEquals(Arrays.asList("恭喜王小明获得2个爱豆奖励", "恭喜李小红获得10个爱豆奖励", "恭喜张小刚获得5个爱豆奖励", "恭喜张小刚获得8个爱豆奖励"), notices());
        assertTrue(app.screen().contains("热推图书\n  更多\n  小王子\n  一本写给大人的童话: 真正重要的东西, 用眼睛是看不见的。\n  有电子书\n  ￥20.0\n  原价:25.0\n  8折\n"));
        // what the home page keeps for the reward dialogs: the balance, the child's name and the amounts
        assertEquals("100", saved("beancount"));
        assertEquals("王小明", saved("CHILD_NAME"));
        assertEquals(Arrays.asList("5", "10", "20"), ACache.get(RuntimeEnvironment.getApplication()).getAsObject("awardNum"));
        assertEquals(Arrays.asList(5, 10, 20), ACache.get(RuntimeEnvironment.getApplication()).getAsObject("awardNumNew"));

        // pulled down, it asks again: a reward given meanwhile is the newest notice
        JsonObject reward = new JsonObject();
        reward.addProperty("toStudentId", 3);
        reward.addProperty("count", 30);
        reward.addProperty("date", LocalDate.now().toString());
        server.store.table("rewards").add(reward);
        View refresh = app.find("refreshLayout");
        app.swipe(refresh, 100, 10, 100, 600);
        app.until(() -> notices().size() == 5);
        assertEquals("恭喜张小刚获得30个爱豆奖励", notices().get(0));
    }

    @Test
    public void bannersEntriesAndHotPushBooksOpenTheirScreens() {
        logIn("13800000001", "123456");
        app.until(() -> ((RollPagerView) app.find("roll_activity")).getViewPager().getChildCount() > 0);
        tapBanner();
        Activity page = app.settle(Duration.ZERO);
        assertEquals(ActivityNewActivity.class, page.getClass());
        assertEquals("http://127.0.0.1:18080/html/banner/1.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.finish();
        // the second banner has no page: a tap opens nothing
        ViewPager pager = ((RollPagerView) app.find("roll_activity")).getViewPager();
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        app.settle(Duration.ZERO);
        tapBanner();
        assertEquals(MainActivityNew.class, app.settle(Duration.ZERO).getClass());

        Object[][] entries = {{"iv_eagle", EagleActivity.class}, {"语文作业", ChineseHomeworkActivity.class},
                {"图书推荐", BookRecommendActivity.class}, {"热推图书", HotPushBookActivity.class}, {"阅读任务", ReadTaskActivity.class},
                {"iv_buy", SettlementActivity.class}};
        for (Object[] entry : entries) {
            app.click((String) entry[0]);
            Activity opened = app.settle(Duration.ZERO);
            assertEquals(entry[1], opened.getClass());
            if (opened instanceof ChineseHomeworkActivity) {
                assertEquals("1", opened.getIntent().getStringExtra("childId"));
            }
            opened.finish();
        }

        // the hot-push book's audio guide plays from the server
        app.click("iv_play");
        app.settle(Duration.ofMillis(500));
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        assertTrue(app.find("iv_play").isSelected());
    }

    @Test
    public void theChosenChildIsSwitchedInTheWindowAndIsTheOneClockedIn() {
        server.store.find("parents", "phone", "13800000001").getAsJsonArray("children").add(2);
        logIn("13800000001", "123456");
        app.settle(Duration.ZERO);
        app.click("rl_choose");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, ((View) app.find("王小明").getParent()).findViewById(R.id.iv_choose).getVisibility());
        assertEquals(View.INVISIBLE, ((View) app.find("李小红").getParent()).findViewById(R.id.iv_choose).getVisibility());
        app.click("李小红");
        app.settle(Duration.ZERO);
        assertEquals("2", saved("CHILD_ID"));
        assertEquals("李小红", saved("CHILD_NAME"));
        app.click("rl_choose");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, ((View) app.find("李小红").getParent()).findViewById(R.id.iv_choose).getVisibility());
        app.click("李小红");

        app.click("阅读打卡");
        app.type("np_minute", "45");
        app.click("确定");
        app.until(() -> "打卡成功, 李小红今天已阅读0小时45分钟".equals(Driver.toast()));
        JsonArray times = server.store.table("readingTimes");
        assertEquals("2 2700", times.get(0).getAsJsonObject().get("studentId") + " " + times.get(0).getAsJsonObject().get("seconds"));
    }

    @Test
    public void clockInAddsTheReadingTimeToTheDayAndNoTimeIsRefused() {
        logIn("13800000001", "123456");
        app.click("阅读打卡");
        app.type("np_hour", "1");
        app.type("np_minute", "30");
        app.click("确定");
        app.until(() -> "打卡成功, 王小明今天已阅读1小时30分钟".equals(Driver.toast()));
        app.click("阅读打卡");
        app.type("np_hour", "0");
        app.type("np_minute", "20");
        app.click("确定");
        app.until(() -> "打卡成功, 王小明今天已阅读1小时50分钟".equals(Driver.toast()));
        assertEquals(2, server.store.table("readingTimes").size());

        app.click("阅读打卡");
        app.type("np_minute", "0");
        app.click("确定");
        app.until(() -> "阅读时长不能为0".equals(Driver.toast()));
        app.click("阅读打卡");
        app.click("取消");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        app.settle(Duration.ZERO);
        assertEquals(2, server.store.table("readingTimes").size());
    }
}
