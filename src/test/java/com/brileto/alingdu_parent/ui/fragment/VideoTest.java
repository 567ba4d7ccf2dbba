package com.brileto.alingdu_parent.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyVideoActivity;
import com.brileto.alingdu_parent.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;
import com.taobao.TaoRecordVideoActivity;
import com.taobao.TaoVideoFilterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import stubserver.Driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends VideoScreens {
    private static final String SAMPLE = "stubs/server/video/reading.mp4";

    @Test
    public void aPickedVideoIsUploadedWithItsBookNameDescriptionAndCoverOnlyWhenAllAreGiven() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "reading.mp4");
        video.getParentFile().mkdirs();
        Files.copy(Paths.get(SAMPLE), video.toPath());
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        tab(null);

        app.click("tv_upload");
        assertEquals("请输入图书名字", Driver.toast());
        app.type("et_bookName", "夏洛的网");
        app.type("et_bookName", "夏洛的网\uD83D\uDE00");
        assertEquals("不支持输入Emoji表情符号", Driver.toast());
        assertEquals("夏洛的网", text("et_bookName"));
        app.click("tv_upload");
        assertEquals("请输入视频描述", Driver.toast());
        app.type("et_video_des", "小明读第一章");
        assertEquals("6/200", text("tv_num"));
        app.click("tv_upload");
        assertEquals("请选择上传的图书视频", Driver.toast());

        app.click("iv_select_video");
        app.click("tv_choose");
        app.settle(Duration.ZERO);
        app.click("reading.mp4");
        app.settle(Duration.ZERO);
        app.until(() -> text("tv_video_des").equals("视频大小:0.0MB\n录制时长:00:03"));
        assertEquals(View.VISIBLE, app.find("iv_video_dis").getVisibility());
        app.click("tv_upload");
        assertEquals("请上传图书封面", Driver.toast());

        pickCover();
        app.click("tv_upload");
        assertEquals(MyVideoActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> rows(app.find("irc_my_video"), R.id.tv_video_title).get(0).equals("夏洛的网"));
        JsonObject uploaded = server.store.find("videos", "id", "5");
        assertEquals("小明读第一章", uploaded.get("content").getAsString());
        assertEquals("00:03", uploaded.get("duration").getAsString());
        assertArrayEquals(Files.readAllBytes(video.toPath()), server.store.object("video/5.mp4"));
        assertTrue(server.store.object("ldjy-static/" + uploaded.get("cover").getAsString()).length > 0);
        assertTrue(server.store.object("ldjy-static/" + uploaded.get("image").getAsString()).length > 0);

        app.back();
        assertEquals("", text("et_bookName"));
        assertEquals("请选择上传的视频", text("tv_video_des"));
    }

    @Test
    public void aRecordedVideoComesBackFromTheRecorderAndItsFilterPageReadyToUpload() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tab(null);
        app.click("iv_select_video");
        app.click("tv_record");
        Activity recorder = app.settle(Duration.ZERO);
        assertEquals(TaoRecordVideoActivity.class, recorder.getClass());
        // the camera's preview surface appears
        SurfaceView preview = (SurfaceView) app.find("camera_view");
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }

        // a tap starts recording, a tap after the shortest length (3 s) stops it
        View record = app.find("iv_Recorderbg");
        app.swipe(record, 10, 10, 10, 10);
        long end = System.currentTimeMillis() + 10000;
        while (app.find("iv_ok").getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        app.swipe(record, 10, 10, 10, 10);
        assertTrue(text("tv_recordtime").matches("3\\.\\d 秒"));
        app.click("iv_ok");
        app.until(() -> app.settle(Duration.ZERO) instanceof TaoVideoFilterActivity);

        app.click("日出");
        app.click("iv_ok");
        app.until(() -> app.settle(Duration.ZERO) != null && !(app.current() instanceof TaoVideoFilterActivity));
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(recorder.isFinishing());
        app.until(() -> text("tv_video_des").startsWith("视频大小:0.0MB\n录制时长:"));
        assertEquals(View.VISIBLE, app.find("iv_video_dis").getVisibility());
    }

    /** Picks the book's cover from the album and answers its crop; waits until the server holds it. */
    private void pickCover() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.click("iv_select_pic");
        app.click("tv_local");
        Intent pick = shadowApp.getNextStartedActivity();
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowApp.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(app.current()).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, app.find("iv_pic_dis").getVisibility());
    }
}
