package com.brileto.alingdu_parent.ui.main;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.main.activity.ForgetPasswordActivity;
import com.brileto.alingdu_parent.ui.main.activity.SettingPasswordActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;

import org.junit.Test;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;

public class ForgetPasswordTest extends AppScreens {

    private void verifyPhone(String phone) {
        app.launch(LoginActivity.class);
        app.click("ll_forget");
        app.settle(Duration.ZERO);
        app.type("et_phone", phone);
        app.click("bt_getCode");
        app.settle(Duration.ZERO);
        app.type("et_code", server.store.smsCode(phone));
        app.click("bt_next");
    }

    @Test
    public void verifiedPhoneSetsANewPasswordThatLogsIn() {
        verifyPhone("13800000001");
        assertEquals(SettingPasswordActivity.class, app.settle(Duration.ZERO).getClass());
        app.type("et_password", "newpass1");
        app.type("et_confirm", "newpass1");
        app.click("bt_confirm");
        assertEquals(LoginActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("密码修改成功", Driver.toast());

        app.type("et_username", "13800000001");
        app.type("et_password", "newpass1");
        app.click("bt_login");
        assertEquals(MainActivityNew.class, app.settle(Duration.ZERO).getClass());
    }

    @Test
    public void phoneAndCodeAreCheckedAndAWrongCodeGoesNoFurther() {
        app.launch(ForgetPasswordActivity.class);
        app.click("bt_next");
        assertEquals("请输入手机号码", Driver.toast());
        app.type("et_phone", "13800000001");
        app.click("bt_next");
        assertEquals("请输入验证码", Driver.toast());
        app.type("et_phone", "1380000");
        app.click("bt_getCode");
        assertEquals("请输入合法的手机号码", Driver.toast());

        app.type("et_phone", "13800000001");
        app.type("et_code", "12345");
        app.click("bt_next");
        assertEquals(ForgetPasswordActivity.class, app.settle(Duration.ZERO).getClass());
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlike() {
        verifyPhone("13800000001");
        app.settle(Duration.ZERO);
        String[][] cases = {{"", "", "密码不能为空"}, {"abc123", "", "请再次输入密码"}, {"abc123", "abc12", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            app.type("et_password", c[0]);
            app.type("et_confirm", c[1]);
            app.click("bt_confirm");
            assertEquals(c[2], Driver.toast());
        }
        assertEquals(SettingPasswordActivity.class, app.settle(Duration.ZERO).getClass());
    }
}
