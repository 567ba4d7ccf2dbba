package com.brileto.alingdu_parent.ui.feature.readtask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.showphoto.ImageShowActivity;
import com.brileto.alingdu_parent.ui.fragment.ChildNotesFragment;
import com.brileto.alingdu_parent.ui.fragment.ClassNotesFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotesTest extends ReadTaskScreens {

    private JsonObject note(int id) {
        return server.store.find("notes", "id", String.valueOf(id));
    }

    @Test
    public void classAndChildNotesAreListedAndALikeIsCountedThenTakenBack() {
        ReadTaskActivity readTask = openReadTask();
        assertEquals(Arrays.asList("王小明 《夏洛的网》读后感", "李小红 小王子和狐狸", "张小刚 草房子里的桑桑", "张小刚 我喜欢的一本书"),
                rows(page(readTask, ClassNotesFragment.class), R.id.tv_name, R.id.tv_title).subList(0, 4));
        assertEquals(Arrays.asList("王小明 《夏洛的网》读后感", "王小明 我的第一篇笔记"),
                rows(page(readTask, ChildNotesFragment.class), R.id.tv_name, R.id.tv_title));

        app.click("ll_zan");
        app.settle(Duration.ZERO);
        assertEquals("2", text("tv_zan_count"));
        assertEquals("新家长、小明妈妈", text("tv_zan_name"));
        assertEquals(2, note(1).getAsJsonArray("supporters").size());

        app.click("ll_zan");
        app.settle(Duration.ZERO);
        assertEquals("1", text("tv_zan_count"));
        assertEquals("新家长", text("tv_zan_name"));
        assertEquals("[\"13800000002\"]", note(1).getAsJsonArray("supporters").toString());
    }

    @Test
    public void replyMustNotBeEmptyNorLongerThan300AndIsShownUnderTheNote() {
        openReadTask();
        app.click("ll_reply");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, app.find("rl_foot_bar").getVisibility());
        app.click("tv_send");
        assertEquals("评论不能为空!", Driver.toast());

        app.type("et_message", new String(new char[301]).replace('\0', '好'));
        assertEquals("评论字数已经达到最大", Driver.toast());
        assertEquals(300, ((EditText) app.find("et_message")).length());

        app.type("et_message", "写得真棒");
        app.click("tv_send");
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, app.find("rl_foot_bar").getVisibility());
        assertTrue(app.screen().contains("小明妈妈:写得真棒"));
        JsonArray comments = note(1).getAsJsonArray("comments");
        assertEquals("写得真棒", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void rewardSpendsTheParentsAiDouAndIsRefusedBeyondTheBalance() {
        openReadTask();
        // the reward amounts the home page keeps
        ACache.get(RuntimeEnvironment.getApplication()).put("awardNum", new ArrayList<>(Arrays.asList("5", "10", "20")));
        app.click("ll_reward");
        app.click("rl_center");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals("奖赏王小明10爱豆", text("tv_award_num"));
        assertEquals(90, parent().get("aiDou").getAsInt());
        int rewards = server.store.table("rewards").size();
        JsonObject reward = server.store.table("rewards").get(rewards - 1).getAsJsonObject();
        assertEquals("1", reward.get("toStudentId").getAsString());
        assertEquals(10, reward.get("count").getAsInt());
        app.click("iv_reward_return");

        parent().addProperty("aiDou", 3);
        app.click("ll_reward");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertFalse(app.screen().contains("奖赏"));
        assertEquals(3, parent().get("aiDou").getAsInt());
        assertEquals(rewards, server.store.table("rewards").size());
    }

    @Test
    public void aNotesPictureOpensLarge() {
        openReadTask();
        ((RecyclerView) app.find("v_recycler")).getChildAt(1).performClick();
        assertEquals(ImageShowActivity.class, arrived().getClass());
        assertEquals("2/2", text("tv_page"));
    }

    @Test
    public void shareSendsTheNoteToTheChosenApp() {
        openReadTask();
        app.click("ll_share");
        app.settle(Duration.ZERO);
        PopupWindow shareWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shareWindow.getContentView().findViewById(R.id.iv_wechat).performClick();
        assertEquals(Wechat.NAME, ShareSDK.lastPlatform);
        assertEquals("《夏洛的网》读后感", ShareSDK.lastShare.title);
        assertEquals("夏洛用蛛网上的字救了威尔伯, 友谊真了不起。", ShareSDK.lastShare.text);
    }

    @Test
    public void aVoiceNotePlaysItsRecordingToTheEnd() {
        View note = items(page(openReadTask(), ClassNotesFragment.class)).get(1);
        note.findViewById(R.id.voice_layout).performClick();
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, note.findViewById(R.id.iv_voice_image_anim).getVisibility());
        app.settle(Duration.ofSeconds(2));
        assertEquals(View.GONE, note.findViewById(R.id.iv_voice_image_anim).getVisibility());
    }
}
