package com.brileto.alingdu_parent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
