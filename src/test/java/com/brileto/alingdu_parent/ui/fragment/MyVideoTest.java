package com.brileto.alingdu_parent.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyVideoActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.VideoDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyVideoTest extends VideoScreens {

    /** From the 我的 tab, 我的视频 once it lists the child's videos. */
    private Activity myVideos() {
        tab("我的");
        app.until(() -> text("tv_username").equals("小明妈妈"));
        app.click("我的视频");
        Activity videos = app.settle(Duration.ZERO);
        app.until(() -> rows(app.find("irc_my_video"), R.id.tv_video_title).size() == 3);
        return videos;
    }

    /** The comments the detail lists under its header, each as its writer and text. */
    private List<String> comments() {
        List<String> comments = new ArrayList<>();
        for (View row : items(app.find("irc_video_detail"))) {
            if (row.findViewById(R.id.tv_name) != null) {
                comments.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_comment_content)).getText());
            }
        }
        return comments;
    }

    @Test
    public void myVideosListTheChildsVideosByDayAndDeleteOneOnlyWhenConfirmed() {
        assertEquals(MyVideoActivity.class, myVideos().getClass());
        assertEquals(Arrays.asList("夏洛的网 小明读夏洛的网第一章", "小王子 小王子和狐狸的故事", "我家的小狗 自己编的故事"),
                rows(app.find("irc_my_video"), R.id.tv_video_title, R.id.tv_video_content));
        // a day's heading above its first video only
        List<View> rows = items(app.find("irc_my_video"));
        assertEquals(day(-1), ((TextView) rows.get(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(day(-3), ((TextView) rows.get(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.rl_date).getVisibility());

        rows.get(1).findViewById(R.id.tv_delete).performClick();
        app.settle(Duration.ZERO);
        assertEquals(true, app.screen().contains("确定删除该视频吗"));
        app.click("取消");
        rows.get(1).findViewById(R.id.tv_delete).performClick();
        app.settle(Duration.ZERO);
        app.click("确定");
        app.until(() -> server.store.find("videos", "id", "2") == null);
        assertEquals(Arrays.asList("夏洛的网", "我家的小狗"), rows(app.find("irc_my_video"), R.id.tv_video_title));
    }

    @Test
    public void aVideosDetailPlaysItShowsItsBookAndCommentsAndTakesAComment() {
        myVideos();
        items(app.find("irc_my_video")).get(0).findViewById(R.id.iv_cover).performClick();
        Activity detail = app.settle(Duration.ZERO);
        assertEquals(VideoDetailActivity.class, detail.getClass());
        app.until(() -> comments().size() == 2);
        // it starts the video the server keeps once the user agrees to use the mobile network (the picture itself
        // waits for a drawing surface, which the host has not)
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) app.find("videoplayer");
        assertEquals("http://vod.video.example/video/reading.mp4", player.url);
        app.click("Resume");
        app.settle(Duration.ZERO);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        assertEquals("夏洛的网", text("tv_video_name"));
        assertEquals("小猪威尔伯和蜘蛛夏洛的友谊故事。", text("tv_book_des"));
        assertEquals("评论数 2", text("tv_comment_num"));
        assertEquals(Arrays.asList("李老师 读得很有感情!", "新家长 小明真棒"), comments());

        app.click("tv_message");
        assertEquals(View.VISIBLE, app.find("rl_foot_bar").getVisibility());
        app.type("et_message", "读得真好");
        app.click("tv_send");
        app.until(() -> comments().size() == 3);
        assertEquals("小明妈妈 读得真好", comments().get(0));
        assertEquals("评论数 3", text("tv_comment_num"));
        assertEquals(View.GONE, app.find("rl_foot_bar").getVisibility());
        // an empty box sends nothing, not the comment before
        app.click("tv_message");
        app.click("tv_send");
        app.click("tv_message");
        app.type("et_message", "再读一遍");
        app.click("tv_send");
        app.until(() -> comments().size() == 4);
        assertEquals(Arrays.asList("小明妈妈 读得真好", "小明妈妈 再读一遍"), comments().subList(0, 2));

        app.click("iv_share");
        app.click("iv_wechat");
        assertEquals(Wechat.NAME, ShareSDK.lastPlatform);
        assertEquals("夏洛的网", ShareSDK.lastShare.title);
        assertEquals("小明读夏洛的网第一章", ShareSDK.lastShare.text);
        app.click("iv_share");
        app.click("iv_friends");
        assertEquals(WechatMoments.NAME, ShareSDK.lastPlatform);
    }
}
