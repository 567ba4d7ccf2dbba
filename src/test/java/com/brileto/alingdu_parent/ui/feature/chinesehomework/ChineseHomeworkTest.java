package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.detailNew.ChineseHomeWorkDetailActivityNew;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w360dp-h2400dp")
public class ChineseHomeworkTest extends AppScreens {

    /** The homework list as the home page opens it, for the parent of 王小明 (class 三年级1班). */
    private void openHomework() {
        logIn("13800000001", "123456");
        String childId = SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "CHILD_ID");
        app.launch(ChineseHomeworkActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChineseHomeworkActivity.class)
                .putExtra("childId", childId));
        app.settle(Duration.ZERO);
    }

    private void openTask(String taskType) {
        app.click(taskType);
        app.settle(Duration.ZERO);
        app.settle(Duration.ZERO);
    }

    @Test
    public void theClassTasksAreListedAndATaskShowsTheRecordingsAndPlaysThem() {
        openHomework();
        assertEquals(Arrays.asList("朗读作业 " + day(-1), "背诵作业 " + day(-3), "书写作业 " + day(-4)), rows(app.find("irecyclerView"), R.id.tv_taskType, R.id.tv_createDate));
        openTask("书写作业");
        assertEquals(ChineseHomeworkActivity.class, app.current().getClass());

        openTask("朗读作业");
        assertEquals(ChineseHomeWorkDetailActivityNew.class, app.current().getClass());
        assertEquals("王小明", text("tv_studentName"));
        assertEquals("3 人完成", text("tv_completeCount"));
        assertEquals(Arrays.asList("张小刚", "李小红"), rows(app.find("irecyclerView"), R.id.tv_name));

        // the child's recording: a moment of loading, then it plays (2 s) from the server
        app.click("iv_voice");
        app.settle(Duration.ofMillis(1500));
        assertEquals(R.drawable.voice_frame_anim, picture(app.find("iv_anim")));
        // a classmate's recording, tapped meanwhile, takes its place
        View classmate = ((RecyclerView) app.find("irecyclerView")).getChildAt(2);
        classmate.findViewById(R.id.rl_playVoice).performClick();
        app.settle(Duration.ofMillis(1500));
        assertEquals(R.drawable.voice_three, picture(app.find("iv_anim")));
        assertEquals(R.drawable.voice_frame_anim, picture(classmate.findViewById(R.id.iv_anim)));
        app.settle(Duration.ofSeconds(2));
        assertEquals(R.drawable.voice_three, picture(classmate.findViewById(R.id.iv_anim)));

        // the teacher's comment, in words and voice
        app.click("rl_comment_layout");
        assertEquals("刘老师的点评", text("dialog_commentTitle"));
        assertEquals("    读得很有感情，继续加油！", text("et_read"));
        assertEquals("00:02", text("voice_length"));
        app.click("voice_layout");
        app.settle(Duration.ZERO);
        assertEquals(R.drawable.voice_frame_anim, picture(app.find("iv_anim")));
        app.settle(Duration.ofSeconds(2));
        assertEquals(R.drawable.voice_three, picture(app.find("iv_anim")));
    }

    @Test
    public void aRewardIsAPresetOrOwnAmountNeitherEmptyNorBeyondTheBalance() {
        openHomework();
        // what the home page keeps: the reward amounts and the parent's AiDou
        ACache.get(RuntimeEnvironment.getApplication()).put("awardNumNew", new ArrayList<>(Arrays.asList(5, 10, 20)));
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "beancount", "100");
        openTask("朗读作业");

        app.click("iv_encourage");
        app.click("et_bean_num");
        app.click("tv_confirm");
        assertEquals("请输入打赏数量", Driver.toast());

        app.click("rl_right");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals("奖赏王小明20爱豆", text("tv_award_num"));
        JsonObject parent = server.store.find("parents", "phone", "13800000001");
        assertEquals(80, parent.get("aiDou").getAsInt());
        JsonArray rewards = server.store.table("rewards");
        JsonObject reward = rewards.get(rewards.size() - 1).getAsJsonObject();
        assertEquals("1 1 20", reward.get("toStudentId").getAsString() + " " + reward.get("answerId") + " " + reward.get("count"));
        int given = rewards.size();
        app.click("iv_reward_return");

        app.click("iv_encourage");
        app.click("et_bean_num");
        app.type("et_bean_num", "150");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals(AiDouChargeNewActivity.class, app.current().getClass());
        assertEquals(80, parent.get("aiDou").getAsInt());
        assertEquals(given, rewards.size());
    }
}
