package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppScreens {

    private Activity logInAt(String phone, String password) {
        app.launch(LoginActivity.class);
        app.type("et_username", phone);
        app.type("et_password", password);
        app.click("bt_login");
        return app.settle(Duration.ZERO);
    }

    @Test
    public void registeredParentReachesTheMainScreen() {
        assertEquals(MainActivityNew.class, logInAt("13800000001", "123456").getClass());
        assertFalse(SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN").isEmpty());
        assertEquals("1", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "CHILD_ID"));
        assertEquals("小明妈妈", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "NICKNAME"));
    }

    @Test
    public void parentWithoutChildIsSentToBindOne() {
        Activity bind = logInAt("13800000002", "123456");
        assertEquals(BindChildActivity.class, bind.getClass());
        assertEquals("Register", bind.getIntent().getAction());
        assertEquals("13800000002", bind.getIntent().getStringExtra("loginPhone"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        assertEquals(LoginActivity.class, logInAt("13800000001", "654321").getClass());
        assertEquals("账号或密码错误", Driver.toast());
        assertTrue(SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN").isEmpty());
    }

    @Test
    public void loginButtonNeedsBothFieldsAndLongInputIsWarned() {
        app.launch(LoginActivity.class);
        app.type("et_username", "13800000001");
        assertFalse(app.find("bt_login").isEnabled());
        app.type("et_password", "123456");
        assertTrue(app.find("bt_login").isEnabled());
        app.type("et_username", "");
        assertFalse(app.find("bt_login").isEnabled());

        app.type("et_username", "1380000000123");
        assertEquals("密码长度不能大于13", Driver.toast());
        app.type("et_password", "1234567890123456");
        assertEquals("密码长度不能大于16", Driver.toast());
    }
}
