package com.brileto.alingdu_parent.ui.feature.child;

import android.app.Activity;
import android.view.View;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChildCreateActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChildReadActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.MyChildTestActivity;
import com.brileto.alingdu_parent.ui.fragment.MainTabScreens;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens the child dashboard (吾儿) opens: the books the child read, its tests, its created works. */
public class ChildScreensTest extends MainTabScreens {

    /** Opens a screen from its entry on the dashboard. */
    private void open(String entry, Class<? extends Activity> screen) {
        openMain();
        app.click("rl_pull");
        app.click(entry);
        assertEquals(screen, app.settle(Duration.ZERO).getClass());
        app.settle(Duration.ZERO);
    }

    @Test
    public void readingListsTheBooksReadByDayAndABookOpensItsDetail() {
        open("ll_child_read", ChildReadActivity.class);
        assertEquals("阅读本数: 3本", text("tv_book_count"));
        assertEquals("总字数: 210000", text("tv_text_count"));
        assertEquals(Arrays.asList(day(-2), day(-10), day(-41)), rows(app.find("irc_child_read"), R.id.tv_create_date));

        items(app.find("irc_child_read")).get(1).performClick();
        assertEquals(BookDetailActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("小王子"));
    }

    @Test
    public void testsShowEachScoreInDigitsAndWhoSetTheReading() {
        open("ll_test_score", MyChildTestActivity.class);
        View list = app.find("irc_child_test");
        assertEquals(Arrays.asList("夏洛的网", "小王子", "草房子"), rows(list, R.id.tv_bookname));
        // 夏洛的网: 1 of 3 answers right, a reading the teacher set
        View first = items(list).get(0);
        assertEquals(View.GONE, first.findViewById(R.id.iv_bai).getVisibility());
        assertEquals(R.drawable.icon_3_s, picture(first.findViewById(R.id.iv_shi)));
        assertEquals(R.drawable.icon_3_s, picture(first.findViewById(R.id.iv_ge)));
        assertEquals(R.drawable.pic_teacher, picture(first.findViewById(R.id.iv_createtype)));
        assertEquals(View.GONE, first.findViewById(R.id.iv_ability).getVisibility());
        // 小王子: all right, an ability book
        View second = items(list).get(1);
        assertEquals(R.drawable.icon_1_s, picture(second.findViewById(R.id.iv_bai)));
        assertEquals(R.drawable.icon_0_s, picture(second.findViewById(R.id.iv_ge)));
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_ability).getVisibility());
        // 草房子: a reading the child chose
        assertEquals(R.drawable.pic_student, picture(items(list).get(2).findViewById(R.id.iv_createtype)));
    }

    @Test
    public void createdWorksTakeACommentButNotAnEmptyOne() {
        open("ll_child_create", ChildCreateActivity.class);
        assertEquals(Arrays.asList("王小明 我的第一篇笔记"), rows(app.find("irc_child_create"), R.id.tv_name, R.id.tv_title));

        app.click("rl_reply");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, app.find("rl_foot_bar").getVisibility());
        app.click("tv_send");
        assertEquals("评论不能为空!", Driver.toast());
        app.type("et_message", "写得真好");
        app.click("tv_send");
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, app.find("rl_foot_bar").getVisibility());
        assertTrue(app.screen().contains("小明妈妈:写得真好"));
        JsonArray comments = server.store.find("notes", "id", "10").getAsJsonArray("comments");
        assertEquals("写得真好", comments.get(0).getAsJsonObject().get("content").getAsString());
    }
}
