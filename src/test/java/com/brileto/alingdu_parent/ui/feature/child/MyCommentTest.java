package com.brileto.alingdu_parent.ui.feature.child;

import android.view.View;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.child.activity.MyCommentActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.VideoDetailActivity;
import com.brileto.alingdu_parent.ui.fragment.MainTabScreens;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The comments on the child's videos (from its manifest entry: nothing in the source opens it), over the dashboard. */
public class MyCommentTest extends MainTabScreens {

    @Test
    public void theCommentsOnTheChildsVideosAreListedAndClearTheDashboardsMarkAndNoneShowsTheEmptyPage() {
        openMain();
        View mark = app.find("tv_msg_flag");
        assertEquals(View.VISIBLE, mark.getVisibility());
        app.launch(MyCommentActivity.class);
        app.settle(Duration.ZERO);
        assertEquals(View.GONE, mark.getVisibility());
        assertEquals(Arrays.asList("李老师 读得很有感情! 夏洛的网", "新家长 小明真棒 夏洛的网"),
                rows(app.find("irc_my_comment"), R.id.tv_name, R.id.tv_des, R.id.tv_video_name));
        assertEquals(View.GONE, app.find("rl_empty").getVisibility());
        app.click("rl_video");
        assertEquals(VideoDetailActivity.class, app.settle(Duration.ZERO).getClass());

        JsonArray comments = server.store.table("videoComments");
        while (comments.size() > 0) {
            comments.remove(0);
        }
        app.launch(MyCommentActivity.class);
        app.settle(Duration.ZERO);
        assertEquals(View.VISIBLE, app.find("rl_empty").getVisibility());
    }
}
