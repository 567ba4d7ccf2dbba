package com.brileto.alingdu_parent.ui.feature.eagle;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.alipay.sdk.app.PayTask;
import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.activity.PlayActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.alingdu_parent.ui.html5.eagle.EagleBannerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w360dp-h2400dp")
public class EagleTest extends AppScreens {

    /** The audio courses as the home page opens them, for the parent of 王小明. */
    private EagleActivity openCourses() {
        logIn("13800000001", "123456");
        EagleActivity courses = app.launch(EagleActivity.class);
        app.settle(Duration.ZERO);
        return courses;
    }

    /** The page of the grade tab now shown. */
    private View grade(EagleActivity courses) {
        Fragment page = (Fragment) courses.viewpager.getAdapter().instantiateItem(courses.viewpager, courses.viewpager.getCurrentItem());
        return page.getView();
    }

    /** Taps the view under root that shows the text (or its nearest parent that takes taps). */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A course's lessons, from the course list of 三年级 in 九月. */
    private EagleDetailActivity openLessons(String course) {
        EagleActivity courses = openCourses();
        app.click("三年级");
        app.settle(Duration.ZERO);
        tap(grade(courses), course);
        EagleDetailActivity detail = (EagleDetailActivity) app.settle(Duration.ZERO);
        app.settle(Duration.ZERO);
        app.click("tv_soundList");
        app.settle(Duration.ZERO);
        return detail;
    }

    @Test
    public void coursesAreListedByGradeAndMonth() throws Exception {
        EagleActivity courses = openCourses();
        assertEquals(Arrays.asList("猜猜我有多爱你"), rows(grade(courses).findViewById(R.id.irecyclerView), R.id.tv_title));
        app.click("三年级");
        app.settle(Duration.ZERO);
        View page = grade(courses);
        assertEquals(Arrays.asList("夏洛的网 小猪威尔伯和蜘蛛夏洛的友谊", "小王子 小王子和他的玫瑰"),
                rows(page.findViewById(R.id.irecyclerView), R.id.tv_title, R.id.tv_introduce));
        tap(page, "十月");
        app.settle(Duration.ZERO);
        assertEquals(Arrays.asList("草房子"), rows(page.findViewById(R.id.irecyclerView), R.id.tv_title));
        tap(page, "十一月");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());

        ((RollPagerView) app.find("iv_banner")).onPageClicked(0);
        assertEquals(EagleBannerActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("web page " + stubserver.StubServer.baseUrl() + "html/eagle/1.html"));
    }

    @Test
    public void aBoughtCourseLessonsPlayOneAfterAnother() {
        openLessons("小王子");
        assertEquals(View.GONE, app.find("tv_buy").getVisibility());
        assertEquals("小王子", text("tv_bookName"));
        assertEquals("￥29.9", text("tv_shopPrice"));
        app.click("第一课 小王子的星球");
        PlayActivity play = (PlayActivity) app.settle(Duration.ZERO);
        assertEquals("第一课 小王子的星球 00:04", text("tv_des_name") + " " + text("tv_total_time"));
        assertTrue(app.find("iv_play_pause").isSelected());
        assertFalse(app.find("iv_pre").isEnabled());
        // the play count is told to the server beside the lesson's start: wait for it to arrive
        app.until(() -> lesson(2, 1).get("viewCount").getAsInt() != 20);
        assertEquals(21, lesson(2, 1).get("viewCount").getAsInt());

        // seek to 2 s, pause there, go on
        SeekBar seekBar = (SeekBar) app.find("seekBar");
        seekBar.setProgress(2000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        app.click("iv_play_pause");
        app.settle(Duration.ofSeconds(3));
        assertFalse(app.find("iv_play_pause").isSelected());
        assertEquals("00:02", text("tv_start_time"));
        app.click("iv_play_pause");
        assertTrue(app.find("iv_play_pause").isSelected());

        // the lesson ends in 2 s and the next one plays; it is the last
        app.settle(Duration.ofMillis(2500));
        assertEquals("第二课 狐狸 00:03", text("tv_des_name") + " " + text("tv_total_time"));
        assertFalse(app.find("iv_next").isEnabled());
        app.click("iv_pre");
        app.settle(Duration.ZERO);
        assertEquals("第一课 小王子的星球", text("tv_des_name"));
        assertTrue(play == app.current());
    }

    @Test
    public void aLessonOfACourseNotBoughtAsksToBuyIt() {
        openLessons("夏洛的网");
        assertEquals(View.VISIBLE, app.find("tv_buy").getVisibility());
        app.click("第一课 威尔伯出生了");
        app.click("取消");
        assertEquals(EagleDetailActivity.class, app.settle(Duration.ZERO).getClass());
        app.click("第一课 威尔伯出生了");
        app.click("去购买");
        assertEquals(EagleCourseBuyActivity.class, app.settle(Duration.ZERO).getClass());
    }

    @Test
    public void aCourseIsBoughtForTheChosenChildOnceAlipayHasPaid() {
        server.store.find("parents", "phone", "13800000001").getAsJsonArray("children").add(3);
        openLessons("夏洛的网");
        app.click("tv_buy");
        EagleCourseBuyActivity buy = (EagleCourseBuyActivity) app.settle(Duration.ZERO);
        app.until(() -> !rows(app.find("rv_child"), R.id.tv_childName).isEmpty());
        assertEquals("夏洛的网 ￥19.9", text("tv_bookName") + " " + text("tv_price"));
        assertEquals(Arrays.asList("王小明", "张小刚"), rows(app.find("rv_child"), R.id.tv_childName));
        ((RecyclerView) app.find("rv_child")).getChildAt(1).findViewById(R.id.iv_select).performClick();

        // WeChat is not installed; Alipay is cancelled: nothing is bought
        app.click("ll_wechat_pay");
        app.click("tv_buy");
        app.settle(Duration.ZERO);
        assertTrue(app.screen().contains("您还没有安装微信"));
        app.click("dialog_sure");
        app.click("ll_aliPay");
        app.click("tv_buy");
        app.settle(Duration.ZERO);
        assertFalse(buy.isFinishing());

        PayTask.payNext();
        app.click("tv_buy");
        app.until(buy::isFinishing);
        JsonArray orders = server.store.table("eagleOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3 1 true", order.get("studentId").getAsString() + " " + order.get("eagleId") + " " + order.get("paid"));
        assertEquals("3", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "CHILD_ID"));
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, app.find("tv_buy").getVisibility());
        app.click("第一课 威尔伯出生了");
        assertEquals(PlayActivity.class, app.settle(Duration.ZERO).getClass());
    }

    private JsonObject lesson(int course, int index) {
        return server.store.find("eagleCourses", "id", String.valueOf(course)).getAsJsonArray("lessons").get(index - 1).getAsJsonObject();
    }
}
