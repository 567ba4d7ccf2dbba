package com.brileto.alingdu_parent.ui.feature;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;

public class BindChildTest extends AppScreens {

    private void logInWithoutChild() {
        logIn("13800000002", "123456");
        assertEquals(BindChildActivity.class, app.current().getClass());
    }

    @Test
    public void bindingAChildLogsTheParentInToTheMainScreen() {
        logInWithoutChild();
        app.type("et_username", "xiaohong");
        app.type("et_password", "222222");
        app.click("bt_bind");
        assertEquals(MainActivityNew.class, app.settle(Duration.ZERO).getClass());
        assertEquals("2", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "CHILD_ID"));
        assertEquals("123456", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "PASSWORD"));
    }

    @Test
    public void childAccountIsCheckedHereAndByTheServer() {
        logInWithoutChild();
        app.click("bt_bind");
        assertEquals("登录账号或者密码不能为空", Driver.toast());
        app.type("et_username", "xiaohong");
        app.type("et_password", "\uD83D\uDE00");
        app.click("bt_bind");
        assertEquals("不能输入表情哦", Driver.toast());

        app.type("et_password", "999999");
        app.click("bt_bind");
        assertEquals(BindChildActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("孩子的账号或密码错误", Driver.toast());
    }
}
