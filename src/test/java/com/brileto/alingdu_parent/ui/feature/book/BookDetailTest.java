package com.brileto.alingdu_parent.ui.feature.book;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.alingdu_parent.ui.feature.showphoto.ImageShowActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A book's detail (as a book of the list opens it): its brief and its reading shares, for the parent of 王小明. */
@Config(qualifiers = "w360dp-h2400dp")
public class BookDetailTest extends AppScreens {

    private void openBook(String bookId) {
        openBook(bookId, "《夏洛的网》读后感");
    }

    private void openBook(String bookId, String share) {
        logIn("13800000001", "123456");
        app.launch(BookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("BOOKID", bookId));
        app.until(() -> app.screen().contains(share));
    }

    private JsonObject note() {
        return server.store.find("notes", "id", "1");
    }

    @Test
    public void detailShowsTheBriefAndTheReadingSharesWhichTakeACommentButNotAnEmptyOne() {
        openBook("11");
        assertTrue(app.screen().contains("夏洛的网\n  <图书简介>\n  <阅读分享>\n  作者\n  E.B.怀特\n  适读年级\n  三年级\n  页数\n  180\n"
                + "  生字数\n  96\n  出版社\n  上海译文出版社\n  ISBN\n  9787532739974\n  小猪威尔伯和蜘蛛夏洛的友谊故事。\n"));
        app.click("tv_read_share");
        assertTrue(app.screen().contains("王小明\n  " + java.time.LocalDate.now().minusDays(1) + "\n"));
        assertTrue(app.screen().contains("新家长:写得真好!"));

        app.click("ll_reply");
        app.until(() -> app.find("rl_foot_bar").getVisibility() == View.VISIBLE);
        app.click("tv_send");
        assertEquals("评论不能为空!", Driver.toast());
        app.type("et_message", "夏洛真勇敢");
        app.click("tv_send");
        app.until(() -> app.screen().contains("小明妈妈:夏洛真勇敢"));
        assertEquals(View.GONE, app.find("rl_foot_bar").getVisibility());
        JsonArray comments = note().getAsJsonArray("comments");
        assertEquals("夏洛真勇敢", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aShareIsLikedRewardedAndSharedAndItsPictureOpens() {
        openBook("11");
        app.click("ll_zan");
        app.until(() -> "2".equals(text("tv_zan_count")));
        assertEquals("新家长、小明妈妈", text("tv_zan_name"));
        assertEquals(2, note().getAsJsonArray("supporters").size());

        // the reward amounts the home page keeps
        ACache.get(RuntimeEnvironment.getApplication()).put("awardNum", new ArrayList<>(Arrays.asList("5", "10", "20")));
        app.click("ll_reward");
        app.click("rl_right");
        app.click("tv_confirm");
        app.until(() -> app.screen().contains("奖赏王小明20爱豆"));
        assertEquals(80, server.store.find("parents", "phone", "13800000001").get("aiDou").getAsInt());
        app.click("iv_reward_return");

        app.click("ll_share");
        app.settle(Duration.ZERO);
        PopupWindow shareWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shareWindow.getContentView().findViewById(R.id.iv_qq).performClick();
        assertEquals("《夏洛的网》读后感", ShareSDK.lastShare.title);
        assertEquals(QQ.NAME, ShareSDK.lastPlatform);

        ((RecyclerView) app.find("v_recycler")).getChildAt(0).performClick();
        assertEquals(ImageShowActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("1/2", text("tv_page"));
    }

    @Test
    public void aVoiceNotePlaysItsRecordingToTheEnd() {
        openBook("12", "小王子和狐狸");
        assertEquals(View.VISIBLE, app.find("voice_layout").getVisibility());
        app.click("voice_layout");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, app.find("iv_voice_image_anim").getVisibility());
        app.settle(Duration.ofSeconds(2));
        assertEquals(View.GONE, app.find("iv_voice_image_anim").getVisibility());
        assertEquals(View.VISIBLE, app.find("iv_voice_image").getVisibility());
    }
}
