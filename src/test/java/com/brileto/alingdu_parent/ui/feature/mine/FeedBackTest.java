package com.brileto.alingdu_parent.ui.feature.mine;

import android.app.Activity;

import com.brileto.alingdu_parent.ui.feature.mine.activity.FeedBackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends MineScreens {

    private Activity openFeedBack() {
        openMine();
        Activity feedBack = open("意见反馈");
        assertEquals(FeedBackActivity.class, feedBack.getClass());
        return feedBack;
    }

    private String submit(String content, String contact) {
        app.type("et_content", content);
        app.type("et_contact", contact);
        app.click("bt_submit");
        app.settle(Duration.ZERO);
        return Driver.toast();
    }

    @Test
    public void feedbackIsSavedWithTheParentsContact() {
        Activity feedBack = openFeedBack();
        app.type("et_content", "希望增加更多绘本");
        assertEquals("8/300", text("tv_num"));
        assertEquals("感谢您的反馈", submit("希望增加更多绘本", "QQ 123456"));
        assertTrue(feedBack.isFinishing());
        JsonObject row = server.store.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("13800000001", row.get("phone").getAsString());
        assertEquals("希望增加更多绘本", row.get("content").getAsString());
        assertEquals("QQ 123456", row.get("contact").getAsString());
    }

    @Test
    public void feedbackIsCheckedBeforeItIsSent() {
        Activity feedBack = openFeedBack();
        assertEquals("不能输入表情", submit("好", "\uD83D\uDE00"));
        app.type("et_content", "好\uD83D\uDE00");
        assertEquals("不支持输入Emoji表情符号", Driver.toast());
        assertEquals("好", text("et_content"));
        assertEquals("反馈内容不能为空", submit("", "13800000001"));
        assertEquals("联系方式不能为空", submit("好", ""));
        assertFalse(feedBack.isFinishing());
        assertEquals(0, server.store.table("feedbacks").size());
    }
}
