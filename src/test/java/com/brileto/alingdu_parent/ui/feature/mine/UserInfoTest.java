package com.brileto.alingdu_parent.ui.feature.mine;

import android.Manifest;
import android.app.Activity;

import com.brileto.alingdu_parent.ui.feature.changephone.ChangePhoneActivity;
import com.brileto.alingdu_parent.ui.feature.changephone.UpdatePhoneActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.ChangeNicknameActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.ChangePasswordActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserInfoActivity;

import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人资料: the nickname, the password and the phone of the parent.
 */
public class UserInfoTest extends MineScreens {

    private Activity openUserInfo() {
        openMine();
        Activity userInfo = open("个人资料");
        assertEquals(UserInfoActivity.class, userInfo.getClass());
        return userInfo;
    }

    /** Types the three passwords of 修改密码 and saves; returns the toast. */
    private String changePassword(String old, String fresh, String again) {
        app.type("et_pwd1", old);
        app.type("et_pwd2", fresh);
        app.type("et_pwd3", again);
        app.click("bt_keep");
        app.settle(Duration.ZERO);
        return Driver.toast();
    }

    @Test
    public void avatarChangedHereIsUploadedAndTheMineTabTakesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openUserInfo();
        app.click("ll_change_header");
        pickAvatar();
        app.current().finish();
        app.until(() -> SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "HEADER_URL")
                .endsWith("/header/2001/2001/13800000001.png"));
    }

    @Test
    public void nicknameChangesOnTheServerTheUserInfoAndTheMineTab() {
        openUserInfo();
        assertEquals(ChangeNicknameActivity.class, open("ll_change_nickname").getClass());
        assertEquals("小明妈妈", text("et_nickname"));
        app.type("et_nickname", " ");
        app.click("bt_keep");
        app.settle(Duration.ZERO);
        assertEquals("昵称不能为空", Driver.toast());

        app.type("et_nickname", "明明妈妈");
        app.click("bt_keep");
        assertEquals(UserInfoActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("昵称修改成功", Driver.toast());
        assertEquals("明明妈妈", text("tv_nickname"));
        assertEquals("明明妈妈", parent("13800000001").get("nickname").getAsString());
        app.current().finish();
        app.until(() -> text("tv_username").equals("明明妈妈"));
    }

    @Test
    public void passwordChangesWhenTheOldOneIsRight() {
        openUserInfo();
        Activity screen = open("ll_change_password");
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        assertEquals("原密码错误", changePassword("654321", "abcdef", "abcdef"));
        assertFalse(screen.isFinishing());
        assertEquals("密码修改成功", changePassword("123456", "abcdef", "abcdef"));
        assertTrue(screen.isFinishing());
        assertEquals("abcdef", parent("13800000001").get("password").getAsString());
    }

    @Test
    public void passwordsAreCheckedBeforeTheyAreSent() {
        openUserInfo();
        open("ll_change_password");
        assertEquals("密码不能输入表情", changePassword("123456", "abc\uD83D\uDE00def", "abc\uD83D\uDE00def"));
        assertEquals("请输入原密码", changePassword("", "abcdef", "abcdef"));
        assertEquals("请输新密码", changePassword("123456", "", "abcdef"));
        assertEquals("请再次输入新密码", changePassword("123456", "abcdef", ""));
        assertEquals("新旧密码不能一致", changePassword("123456", "123456", "123456"));
        assertEquals("两次密码输入不一致", changePassword("123456", "abcdef", "abcdeg"));
        assertEquals("请输入长度在6-16位的密码", changePassword("123456", "abc", "abc"));
        assertEquals("请输入长度在6-16位的密码", changePassword("123456", "abcdefghijklmnopq", "abcdefghijklmnopq"));
        assertEquals("123456", parent("13800000001").get("password").getAsString());
    }

    @Test
    public void phoneChangesAfterTheCodesOfTheCurrentAndTheNewPhone() {
        Activity userInfo = openUserInfo();
        assertEquals(ChangePhoneActivity.class, open("ll_change_phone").getClass());
        assertEquals("13800000001", text("tv_phone_number"));
        assertFalse(app.find("bt_confirm").isEnabled());
        app.click("bt_getCode");
        app.until(() -> server.store.smsCode("13800000001") != null);
        app.type("et_code", "000000".equals(server.store.smsCode("13800000001")) ? "111111" : "000000");
        app.click("bt_confirm");
        assertEquals(ChangePhoneActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("验证码错误", Driver.toast());
        app.type("et_code", server.store.smsCode("13800000001"));
        app.click("bt_confirm");
        assertEquals(UpdatePhoneActivity.class, app.settle(Duration.ZERO).getClass());

        app.type("et_phone", "13800000002");
        app.click("bt_getCode");
        app.settle(Duration.ZERO);
        assertEquals("该手机号已注册", Driver.toast());
        app.type("et_phone", "13900000009");
        app.click("bt_getCode");
        app.until(() -> server.store.smsCode("13900000009") != null);
        app.type("et_code", server.store.smsCode("13900000009"));
        app.click("bt_confirm");
        assertSame(userInfo, app.settle(Duration.ZERO));
        assertEquals("手机号修改成功", Driver.toast());
        assertEquals("小明妈妈", parent("13900000009").get("nickname").getAsString());
    }
}
