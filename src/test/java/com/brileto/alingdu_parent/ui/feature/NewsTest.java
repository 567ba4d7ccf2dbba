package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.news.activity.ActivityDetailActivity;
import com.brileto.alingdu_parent.ui.feature.news.activity.NewsDetailActivity;
import com.brileto.alingdu_parent.ui.fragment.ArrangementsFragment;
import com.brileto.alingdu_parent.ui.fragment.EducatesFragment;
import com.brileto.alingdu_parent.ui.fragment.ReviewsFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news of the home-school tab's 教育资讯: education news, activity arrangements and reviews, their details and sharing.
 */
public class NewsTest extends AppScreens {

    private void openNews(String tab) {
        logIn("13800000001", "123456");
        app.click("家校");
        app.settle(Duration.ZERO);
        app.click("教育资讯");
        app.settle(Duration.ZERO);
        app.click(tab);
        app.settle(Duration.ZERO);
    }

    /** The texts with this id of the list page of that class and type ("1" 最新, "2" 最热), top to bottom. */
    private List<String> shown(Class<? extends Fragment> page, String type, int id) {
        for (Fragment f : fragments(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments())) {
            if (f.getClass() == page && type.equals(f.getArguments().getString("type"))) {
                return rows(f.getView().findViewById(R.id.irc_news_detail), id);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " of type " + type);
    }

    private static List<Fragment> fragments(List<Fragment> top) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : top == null ? new ArrayList<Fragment>() : top) {
            if (f != null) {
                all.add(f);
                all.addAll(fragments(f.getChildFragmentManager().getFragments()));
            }
        }
        return all;
    }

    @Test
    public void educationNewsListsNewestAndMostViewedFirst() {
        openNews("教育资讯");
        assertEquals(Arrays.asList("中小学生阅读指导目录发布", "如何培养孩子的阅读习惯", "亲子共读的五个小技巧"),
                shown(EducatesFragment.class, "1", R.id.tv_title));
        assertEquals(Arrays.asList("如何培养孩子的阅读习惯", "亲子共读的五个小技巧", "中小学生阅读指导目录发布"),
                shown(EducatesFragment.class, "2", R.id.tv_title));
    }

    @Test
    public void arrangementsShowTheParentsSignUpAndAReviewOpensItsPage() {
        openNews("活动安排");
        assertEquals(Arrays.asList("暑期阅读打卡：坚持三十天，赢取读书勋章", "亲子朗读比赛：和孩子一起读出好声音"),
                shown(ArrangementsFragment.class, "1", R.id.tv_activity_name));
        assertEquals(Arrays.asList("已报名", "我要报名"), shown(ArrangementsFragment.class, "1", R.id.tv_sign));
        assertEquals(Arrays.asList("我要报名", "已报名"), shown(ArrangementsFragment.class, "2", R.id.tv_sign));

        app.click("现场回顾");
        app.settle(Duration.ZERO);
        assertEquals(Arrays.asList("春季读书节精彩瞬间", "童书巨人榜启动仪式回顾"),
                shown(ReviewsFragment.class, "2", R.id.tv_activity_name));
        app.click("童书巨人榜启动仪式回顾");
        Activity detail = app.settle(Duration.ZERO);
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        assertEquals("http://127.0.0.1:18080/html/activity/3.html", pageOf(detail));
    }

    @Test
    public void sharingANewsItemCarriesTheServersShareContent() {
        openNews("教育资讯");
        app.click("亲子共读的五个小技巧");
        Activity detail = app.settle(Duration.ZERO);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        assertEquals("http://127.0.0.1:18080/html/news/3.html", pageOf(detail));

        app.click("tv_share");
        app.click("iv_wechat");
        assertEquals(Wechat.NAME, ShareSDK.lastPlatform);
        assertEquals("亲子共读的五个小技巧", ShareSDK.lastShare.title);
        assertEquals("提问、复述、角色扮演……", ShareSDK.lastShare.text);
        assertEquals("http://127.0.0.1:18080/html/news/3.html", ShareSDK.lastShare.url);
    }

    private static String pageOf(Activity activity) {
        List<WebView> webs = new ArrayList<>();
        collectWebViews(activity.getWindow().getDecorView(), webs);
        return shadowOf(webs.get(0)).getLastLoadedUrl();
    }

    private static void collectWebViews(View view, List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
