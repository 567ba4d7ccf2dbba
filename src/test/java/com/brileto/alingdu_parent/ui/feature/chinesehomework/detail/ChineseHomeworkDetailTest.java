package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w360dp-h2400dp")
public class ChineseHomeworkDetailTest extends AppScreens {

    @Test
    public void eachTabShowsTheRecordingsOfTheTaskAndARecordingIsRewarded() {
        logIn("13800000001", "123456");
        // what the home page keeps: the reward amounts and the parent's AiDou
        ACache.get(RuntimeEnvironment.getApplication()).put("awardNumNew", new ArrayList<>(Arrays.asList(5, 10, 20)));
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "beancount", "100");
        ChineseHomeworkDetailActivity detail = app.launch(ChineseHomeworkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChineseHomeworkDetailActivity.class).putExtra("taskId", 1));
        app.settle(Duration.ZERO);
        for (int tab : new int[]{2, 0}) {
            app.click(new String[]{"朗读作业", "背诵作业", "吟诵作业"}[tab]);
            app.settle(Duration.ZERO);
            assertEquals(tab, detail.viewpager.getCurrentItem());
            View page = ((Fragment) detail.viewpager.getAdapter().instantiateItem(detail.viewpager, tab)).getView();
            assertEquals("王小明 3 人完成", ((TextView) page.findViewById(R.id.tv_studentName)).getText()
                    + " " + ((TextView) page.findViewById(R.id.tv_completeCount)).getText());
            assertEquals(Arrays.asList("张小刚", "李小红"), rows(page.findViewById(R.id.irecyclerView), R.id.tv_name));
        }
        app.click("iv_encourage");
        app.click("rl_right");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals("奖赏王小明20爱豆", text("tv_award_num"));
    }

    @Test
    public void withTheCachedRewardAmountsClearedARewardIsTypedIn() {
        logIn("13800000001", "123456");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "beancount", "100");
        app.launch(ChineseHomeworkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChineseHomeworkDetailActivity.class).putExtra("taskId", 1));
        app.settle(Duration.ZERO);
        // 清除缓存 took the amounts the home page keeps
        ACache.clearAllCache(RuntimeEnvironment.getApplication());
        app.click("iv_encourage");
        app.click("rl_right");
        app.click("et_bean_num");
        app.type("et_bean_num", "7");
        app.click("tv_confirm");
        app.settle(Duration.ZERO);
        assertEquals("奖赏王小明7爱豆", text("tv_award_num"));
    }
}
