package com.brileto.alingdu_parent.ui.feature.mine;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.html5.HelpCenterActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends MineScreens {

    @Test
    public void mineTabShowsTheParentRefreshesOnPullAndOpensTheHelpCenter() throws Exception {
        openMine();
        parent("13800000001").addProperty("nickname", "王妈妈");
        // the pull itself: its header's animation posts itself without end under Robolectric's paused clock
        PtrFrameLayout ptr = (PtrFrameLayout) app.find("ptr_refresh");
        Field pulled = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        pulled.setAccessible(true);
        ((PtrHandler) pulled.get(ptr)).onRefreshBegin(ptr);
        app.settle(Duration.ofSeconds(1));
        app.until(() -> text("tv_username").equals("王妈妈"));
        assertEquals("王妈妈", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "NICKNAME"));

        Activity help = open("帮助中心");
        assertEquals(HelpCenterActivity.class, help.getClass());
        assertEquals("http://127.0.0.1:18080/html/helpCenter.html",
                shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void avatarAsksForPermissionThenIsPickedCroppedUploadedAndSaved() {
        openMine();
        Activity main = app.current();
        app.click("ll_header");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pickAvatar();
    }
}
