package com.brileto.alingdu_parent.ui.main;

import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.main.activity.MessageActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The messages, opened from the home page's message icon, which is marked while a comment is unread. */
public class MessageTest extends AppScreens {

    private int titleColor(String title) {
        return ((TextView) row(app.find("irc_message"), title).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    @Test
    public void messagesAreListedAndReadCommentsNoLongerMarkTheHomePage() {
        logIn("13800000001", "123456");
        app.until(() -> app.find("tv_msg_flag").getVisibility() == View.VISIBLE);
        app.click("iv_message");
        assertEquals(MessageActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> !rows(app.find("irc_message"), R.id.tv_title).isEmpty());
        assertEquals(Arrays.asList("读书节活动报名开始了 本周五前在班级群报名, 和孩子一起参加亲子共读。", "阅读任务已布置 刘老师布置了新的阅读任务《夏洛的网》。"),
                rows(app.find("irc_message"), R.id.tv_title, R.id.tv_content));
        // unread in the dark text, read in the grey one
        assertEquals(app.current().getResources().getColor(R.color.text_normal), titleColor("读书节活动报名开始了"));
        assertEquals(app.current().getResources().getColor(R.color.login_hint), titleColor("阅读任务已布置"));
        assertEquals(View.VISIBLE, app.find("tv_msg_flag").getVisibility());

        app.click("评论消息");
        app.settle(Duration.ZERO);
        assertEquals(Arrays.asList("李老师 评论了《夏洛的网》 读得很有感情!", "新家长 评论了《夏洛的网》 小明真棒"),
                rows(app.find("irc_message"), R.id.tv_title, R.id.tv_content));
        assertEquals(View.GONE, app.find("tv_msg_flag").getVisibility());
        app.click("通知消息");
        app.settle(Duration.ZERO);
        assertEquals(app.current().getResources().getColor(R.color.login_hint), titleColor("读书节活动报名开始了"));

        // logged in again, the home page has no unread comment to mark
        logIn("13800000001", "123456");
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, app.find("tv_msg_flag").getVisibility());
    }
}
