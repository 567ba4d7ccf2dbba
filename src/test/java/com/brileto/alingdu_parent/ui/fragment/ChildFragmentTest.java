package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.payaidou.AiDouChargeActivity;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.brileto.alingdu_parent.ui.main.activity.MessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The child dashboard (吾儿) as the parent 13800000001 sees it; the chosen child is 王小明. */
public class ChildFragmentTest extends MainTabScreens {

    private JsonObject share() {
        return server.store.find("notes", "id", "1");
    }

    @Test
    public void dashboardShowsTheChosenChildsPerformanceScoresAndShares() {
        // a second child to switch to
        parent().getAsJsonArray("children").add(2);
        openMain();
        assertEquals("王小明", text("tv_childName"));
        assertEquals("100", text("tv_bean_count"));
        app.click("rl_pull");
        app.click("rl_pull_score");
        assertTrue(app.screen().contains("阅读本数: 3本\n  总字数: 210000\n  第1名\n  吾儿创作\n  创作篇数: 1篇\n  字数: 10\n  第1名\n"));
        // the class's and the child's share of right answers to each kind of question
        assertTrue(app.screen().contains("获取信息\n  89\n  75\n  概括分析\n  100\n  100\n  推理应用\n  43\n  33\n"));
        assertEquals(Arrays.asList("王小明 《夏洛的网》读后感"), rows(app.find("irc_read_share"), R.id.tv_name, R.id.tv_title));

        app.click("rl_choose");
        app.click("李小红");
        app.settle(Duration.ZERO);
        assertEquals("李小红", text("tv_childName"));
        assertEquals("阅读本数: 1本", text("tv_read_count"));
        assertEquals("第3名", text("tv_read_rank"));
        assertEquals(Arrays.asList("李小红 小王子和狐狸", "李小红 读《小王子》"), rows(app.find("irc_read_share"), R.id.tv_name, R.id.tv_title));
    }

    @Test
    public void aLikeIsCountedThenTakenBackAndACommentMustNotBeEmptyNorLongerThan300() {
        openMain();
        app.click("ll_zan");
        app.settle(Duration.ZERO);
        assertEquals("2", text("tv_zan_count"));
        assertEquals("新家长、小明妈妈", text("tv_zan_name"));
        app.click("ll_zan");
        app.settle(Duration.ZERO);
        assertEquals("1", text("tv_zan_count"));
        assertEquals("新家长", text("tv_zan_name"));
        assertEquals("[\"13800000002\"]", share().getAsJsonArray("supporters").toString());

        app.click("rl_reply");
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, app.find("rl_foot_bar").getVisibility());
        app.click("tv_send");
        assertEquals("评论不能为空!", Driver.toast());
        app.type("et_message", new String(new char[301]).replace('\0', '好'));
        assertEquals("评论字数已经达到最大", Driver.toast());
        assertEquals(300, ((EditText) app.find("et_message")).length());
        app.type("et_message", "夏洛真勇敢");
        app.click("tv_send");
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, app.find("rl_foot_bar").getVisibility());
        assertTrue(app.screen().contains("新家长:写得真好!\n  小明妈妈:夏洛真勇敢\n"));
        JsonArray comments = share().getAsJsonArray("comments");
        assertEquals("夏洛真勇敢", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aRewardSpendsTheParentsAiDouAndBeyondTheBalanceOffersACharge() {
        openMain();
        app.click("rl_reward");
        assertTrue(app.screen().contains("5爱豆\n  10爱豆\n  20爱豆"));
        app.click("rl_center");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals("已奖励王小明10爱豆", Driver.toast());
        assertEquals("90", text("tv_bean_count"));
        JsonArray rewards = server.store.table("rewards");
        JsonObject reward = rewards.get(rewards.size() - 1).getAsJsonObject();
        assertEquals("1 1 10", reward.get("toStudentId").getAsString() + " " + reward.get("shareId") + " " + reward.get("count"));

        // back from 充值, the dashboard shows the balance anew
        parent().addProperty("aiDou", 3);
        app.click("iv_charge");
        assertEquals(AiDouChargeActivity.class, app.settle(Duration.ZERO).getClass());
        app.back();
        app.settle(Duration.ZERO);
        assertEquals("3", text("tv_bean_count"));
        app.click("rl_reward");
        assertTrue(app.screen().contains("爱豆不足，不能奖励王小明，去充值吧"));
        app.click("tv_charge");
        assertEquals(AiDouChargeNewActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals(rewards.size(), server.store.table("rewards").size());
    }

    @Test
    public void aShareGoesToTheChosenAppTheClockInKeepsTheReadingTimeAndTheMessagesOpen() {
        openMain();
        app.click("rl_share");
        app.settle(Duration.ZERO);
        PopupWindow shareWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shareWindow.getContentView().findViewById(R.id.iv_wechat).performClick();
        assertEquals(Wechat.NAME, ShareSDK.lastPlatform);
        assertEquals("《夏洛的网》读后感", ShareSDK.lastShare.title);

        app.click("ll_time_statistic");
        app.type("np_minute", "45");
        app.click("确定");
        app.until(() -> "打卡成功, 王小明今天已阅读0小时45分钟".equals(Driver.toast()));

        assertEquals(View.VISIBLE, app.find("tv_msg_flag").getVisibility());
        app.click("iv_message");
        assertEquals(MessageActivity.class, app.settle(Duration.ZERO).getClass());
    }
}
