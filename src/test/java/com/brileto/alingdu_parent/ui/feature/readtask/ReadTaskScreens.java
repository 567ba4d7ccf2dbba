package com.brileto.alingdu_parent.ui.feature.readtask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * A tall screen, so that the lists lay out all their rows.
 * The read task screen as the home page opens it, for the parent of 王小明 (class 三年级1班), and what its lists show.
 */
@Config(qualifiers = "w360dp-h2400dp")
abstract class ReadTaskScreens extends AppScreens {

    protected ReadTaskActivity openReadTask() {
        logIn("13800000001", "123456");
        ReadTaskActivity readTask = app.launch(ReadTaskActivity.class);
        app.settle(Duration.ZERO);
        return readTask;
    }

    /** Clicks a view that opens a screen, and returns that screen once the server has answered it. */
    protected FragmentActivity open(String view) {
        app.click(view);
        return arrived();
    }

    protected FragmentActivity arrived() {
        app.settle(Duration.ZERO);
        return (FragmentActivity) app.settle(Duration.ZERO);
    }

    /** The fragment of that class on a screen's pager. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FragmentActivity screen, Class<T> cls) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + screen.getClass().getSimpleName());
    }

    /** The rows a fragment's list has laid out (not its refresh header and load-more footer). */
    protected static List<View> items(Fragment page) {
        return items(page.getView().findViewById(R.id.irecyclerView));
    }

    /** The rows a fragment's list shows, each as the texts of those views joined by a space. */
    protected static List<String> rows(Fragment page, int... ids) {
        return rows(page.getView().findViewById(R.id.irecyclerView), ids);
    }
}
