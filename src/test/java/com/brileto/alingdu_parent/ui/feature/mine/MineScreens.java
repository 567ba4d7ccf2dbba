package com.brileto.alingdu_parent.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brileto.alingdu_parent.AppScreens;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's 我的 tab as 小明妈妈 (13800000001, child 王小明) sees it, and the screens it opens.
 */
abstract class MineScreens extends AppScreens {

    /** Logs in and opens the 我的 tab once it shows the parent. */
    protected void openMine() {
        logIn("13800000001", "123456");
        app.click("我的");
        app.until(() -> text("tv_username").equals("小明妈妈"));
    }

    /** Clicks a view that opens a screen, and returns the screen on top once the server has answered. */
    protected Activity open(String view) {
        app.click(view);
        return app.settle(Duration.ZERO);
    }

    /** In the picture window of the screen on top, picks a picture of the album and answers its crop; waits
     *  until the server holds the upload and the parent's new avatar. */
    protected void pickAvatar() {
        ShadowActivity screen = shadowOf(app.current());
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        app.click("tv_local");
        Intent pick = shadowApp.getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadowApp.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        screen.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        app.until(() -> server.store.object("ldjy-static/header/2001/2001/13800000001.png") != null
                && parent("13800000001").get("avatar").getAsString().equals("header/2001/2001/13800000001.png"));
    }

    /** The server's row of a parent. */
    protected JsonObject parent(String phone) {
        return server.store.find("parents", "phone", phone);
    }
}
