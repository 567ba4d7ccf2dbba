package com.brileto.alingdu_parent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Driver;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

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

    /** The text of the view with this id name on the screen on top (or its dialog). */
    protected String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The rows a list has laid out (not IRecyclerView's refresh header, header container and load-more footer). */
    protected static List<View> items(View list) {
        RecyclerView recycler = (RecyclerView) list;
        List<View> items = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (!(child instanceof TextView) && !(child instanceof LoadMoreFooterView)
                    && !(list instanceof IRecyclerView && recycler.getChildAdapterPosition(child) == 1)) {
                items.add(child);
            }
        }
        return items;
    }

    /** The rows a list shows, each as the texts of those views joined by a space. */
    protected static List<String> rows(View list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (View row : items(list)) {
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The row of a list that shows this text. */
    protected static View row(View list, String text) {
        for (View row : items(list)) {
            if (Driver.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The drawable resource an image view shows. */
    protected static int picture(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** A date so many days from today, as the server writes it. */
    protected static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** What the app saved under this key (SPUtils). */
    protected static String saved(String key) {
        return SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    /** The stored parent 13800000001 (child 王小明). */
    protected JsonObject parent() {
        return server.store.find("parents", "phone", "13800000001");
    }
}
