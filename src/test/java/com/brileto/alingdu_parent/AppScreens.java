package com.brileto.alingdu_parent;

import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Driver;
import stubserver.StubServer;

/**
 * What every screen test starts from: the stub server with its seed data, and the app driven under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
    protected StubServer server;
    protected final Driver app = new Driver();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.store.reset();
    }

    @After
    public void closeScreens() {
        app.finishAll();
    }

    /** Logs in through the login screen as the user would (it leaves the main screen open). */
    protected void logIn(String phone, String password) {
        app.launch(LoginActivity.class);
        app.type("et_username", phone);
        app.type("et_password", password);
        app.click("bt_login");
        app.until(() -> !SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN").isEmpty());
        app.follow();
    }
}
