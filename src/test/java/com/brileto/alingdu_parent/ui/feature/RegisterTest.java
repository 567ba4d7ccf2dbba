package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;
import android.widget.Button;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;
import com.brileto.alingdu_parent.ui.feature.register.RegisterActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppScreens {

    private void fill(String phone, String code, String password, String confirm) {
        app.type("et_phone", phone);
        app.type("et_code", code);
        app.type("et_password", password);
        app.type("et_confirm", confirm);
    }

    @Test
    public void newParentRegistersWithTheSmsCodeAndGoesToBindAChild() {
        app.launch(RegisterActivity.class);
        app.type("et_phone", "13900000009");
        app.click("bt_getCode");
        app.settle(Duration.ofSeconds(1));
        String code = server.store.smsCode("13900000009");
        assertNotNull(code);
        assertFalse(app.find("bt_getCode").isEnabled());
        assertTrue(((Button) app.find("bt_getCode")).getText().toString().endsWith("秒后可重新发送"));

        fill("13900000009", code, "abc123", "abc123");
        app.click("cb_agreement");
        app.click("bt_register");
        Activity bind = app.settle(Duration.ZERO);
        assertEquals(BindChildActivity.class, bind.getClass());
        assertEquals("13900000009", bind.getIntent().getStringExtra("loginPhone"));
        assertEquals("abc123", bind.getIntent().getStringExtra("loginPwd"));
        assertNotNull(server.store.find("parents", "phone", "13900000009"));
    }

    @Test
    public void eachFieldIsCheckedInTurnBeforeAnythingIsSent() {
        app.launch(RegisterActivity.class);
        String[][] cases = {
                {"", "", "", "", "手机号不能为空"},
                {"12345", "", "", "", "请输入合法的手机号码"},
                {"13900000009", "", "", "", "验证码不能为空"},
                {"13900000009", "123456", "", "", "密码不能为空"},
                {"13900000009", "123456", "abc123", "", "请再次输入密码"},
                {"13900000009", "123456", "abc123", "abc124", "两次输入的密码不一致"},
                {"13900000009", "123456", "abc123", "abc123", "请勾选同意用户使用协议"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3]);
            app.click("bt_register");
            assertEquals(c[4], Driver.toast());
        }
        app.type("et_phone", "1390000");
        app.click("bt_getCode");
        assertEquals("请输入合法的手机号码", Driver.toast());
        app.settle(Duration.ZERO);
        assertNull(server.store.find("parents", "phone", "13900000009"));
        assertNull(server.store.smsCode("1390000"));
    }

    @Test
    public void serverRefusesAWrongCodeAndAPhoneAlreadyRegistered() {
        app.launch(RegisterActivity.class);
        app.type("et_phone", "13800000001");
        app.click("bt_getCode");
        app.settle(Duration.ZERO);
        assertEquals("该手机号已注册", Driver.toast());

        app.type("et_phone", "13900000009");
        app.click("bt_getCode");
        app.settle(Duration.ZERO);
        fill("13900000009", "000000".equals(server.store.smsCode("13900000009")) ? "111111" : "000000", "abc123", "abc123");
        app.click("cb_agreement");
        app.click("bt_register");
        assertEquals(RegisterActivity.class, app.settle(Duration.ZERO).getClass());
        assertEquals("验证码错误", Driver.toast());
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        app.launch(RegisterActivity.class);
        app.click("tv_user_agreement");
        assertEquals(UserAgreementActivity.class, app.settle(Duration.ZERO).getClass());
    }
}
