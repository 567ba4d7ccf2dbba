package com.brileto.alingdu_parent.ui.fragment;

import android.support.v4.app.Fragment;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.base.BaseActivity;

import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A tall screen, so that the lists lay out all their rows.
 * A tab of the older main screen (吾儿, 分级书库) for the parent 13800000001, whose chosen child is 王小明.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MainTabScreens extends AppScreens {

    /** Holds a tab as the older main screen would. */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_main_new;
        }

        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
        }
    }

    protected void openTab(Fragment tab) {
        logIn("13800000001", "123456");
        // the current main screen, which the login opened, would answer the dashboard's reward events too
        app.finishAll();
        Host host = app.launch(Host.class);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_body, tab).commitNow();
        app.settle(Duration.ZERO);
    }

    protected void openDashboard() {
        openTab(new ChildFragment());
    }

    protected JsonObject parent() {
        return server.store.find("parents", "phone", "13800000001");
    }
}
