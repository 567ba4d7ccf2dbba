// The start's and the tests' hand on the app under Robolectric: it launches screens, follows the screens they
// start, runs the main looper while requests to the stub server answer, finds views by id name or text, and
// prints what a screen shows. The host's media player plays the audio files the stub server serves.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Driver {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** A screen started for a result: the screen that started it and the intent it was started with. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();

    public Driver() {
        ShadowMediaPlayer.setMediaInfoProvider(Driver::audio);
    }

    /**
     * What Robolectric's MediaPlayer plays from a URL: the stub server's file of the URL's path, whatever host the app
     * names (the app's media hosts stand for this machine); its length is read from its WAV or MP4 header. A source the
     * server doesn't have can't be opened (setDataSource fails).
     */
    private static ShadowMediaPlayer.MediaInfo audio(DataSource source) {
        try {
            URL url = new URL((String) ReflectionHelpers.getField(source, "dataSource"));
            HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + url.getPath().substring(1)).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            byte[] file;
            try (InputStream in = connection.getInputStream()) {
                file = in.readAllBytes();
            }
            int mvhd = new String(file, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (file.length > 8 && new String(file, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp") && mvhd > 0) {
                // an MP4 video: its movie header's time scale and duration (version 1: 64-bit times)
                ByteBuffer mp4 = ByteBuffer.wrap(file);
                boolean v1 = file[mvhd + 4] == 1;
                long duration = v1 ? mp4.getLong(mvhd + 28) : mp4.getInt(mvhd + 20) & 0xffffffffL;
                return new ShadowMediaPlayer.MediaInfo((int) (duration * 1000 / mp4.getInt(mvhd + (v1 ? 24 : 16))), 0);
            }
            if (file.length < 44) {
                return null;
            }
            ByteBuffer wav = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            return new ShadowMediaPlayer.MediaInfo((int) (wav.getInt(40) * 1000L / wav.getInt(28)), 0);
        } catch (IOException e) {
            return null;
        }
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The screen on top: the last launched one that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Leaves the top screen as the back key does; the screen under it comes back (it is paused and resumed). */
    public Activity back() {
        current().onBackPressed();
        Activity under = current();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == under) {
                controller.pause().resume();
            }
        }
        return under;
    }

    /** Launches the screens started since the last call, as Android would (a screen of this app that a URL names in
     *  its manifest; a singleTask screen already open comes back to the top with the new intent, closing those above
     *  it; another app's screen is not opened); a screen started for a result hands it to the screen that started it
     *  when it closes. The system's permission prompt that a screen opens as it starts is closed unanswered (a test
     *  answers an ask it checks). Returns the one on top. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (boolean changed = true; changed; ) {
            changed = false;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
                Activity caller = current();
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    shadowOf(caller).receiveResult(next, Activity.RESULT_CANCELED, null);
                    continue;
                }
                // the instrumentation keeps every start with its request code (-1: no result), in the same order
                ShadowActivity.IntentForResult forResult = null;
                while (caller != null && (forResult = shadowOf(caller).getNextStartedActivityForResult()) != null && forResult.intent != next) {
                }
                ComponentName component = next.getComponent() != null ? next.getComponent() : next.resolveActivity(app.getPackageManager());
                try {
                    if (component != null && !reopen(app.getPackageManager().getActivityInfo(component, 0), next)) {
                        Activity started = launch((Class<Activity>) Class.forName(component.getClassName()), new Intent(next));
                        if (forResult != null && forResult.requestCode >= 0) {
                            resultTo.put(started, new Object[]{caller, next});
                        }
                    }
                } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (Activity closed : new ArrayList<>(resultTo.keySet())) {
                if (closed.isFinishing()) {
                    Object[] to = resultTo.remove(closed);
                    shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                    changed = true;
                }
            }
        }
        return current();
    }

    private boolean reopen(ActivityInfo info, Intent intent) {
        for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < controllers.size(); i++) {
            Activity open = controllers.get(i).get();
            if (open.getClass().getName().equals(info.name) && !open.isFinishing()) {
                for (int j = i + 1; j < controllers.size(); j++) {
                    controllers.get(j).get().finish();
                }
                controllers.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (answers from the stub server arrive meanwhile). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            sleep();
        }
    }

    /** Runs the main looper for a while of app time, letting requests answer; then follows started screens. */
    public Activity settle(Duration appTime) {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        ShadowLooper.idleMainLooper(appTime.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        return follow();
    }

    /** The view of the top dialog, else of the top screen, with this id name or this text. */
    public View find(String nameOrText) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(nameOrText, "id", activity.getPackageName());
        for (View root : roots()) {
            View view = id != 0 ? root.findViewById(id) : null;
            if (view == null) {
                view = withText(root, nameOrText);
            }
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view '" + nameOrText + "' on " + activity.getClass().getSimpleName());
    }

    /** Taps the view once the screen has caught up (ButterKnife ignores a second tap within one frame): a view that
     *  takes no clicks hands the tap to its nearest parent that does (a tab's title) or to the row of a list that
     *  holds it; a disabled view takes no taps. */
    public void click(String nameOrText) {
        ShadowLooper.idleMainLooper();
        View view = find(nameOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        if (view.isEnabled()) {
            view.performClick();
        }
    }

    /** Drags a finger across a view, between two points of the view (the same point twice: a tap). */
    public void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Types into a text field, or turns a number wheel to the number. */
    public void type(String name, String text) {
        View view = find(name);
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(Integer.parseInt(text));
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** The showing popup (a share window), the top dialog's window and the top screen's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the top screen (and a dialog over it) shows: its class and visible texts. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i == 0 && roots.size() > 1) {
                out.append("-- dialog\n");
            }
            texts(roots.get(i), out);
        }
        return out.toString();
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            EditText edit = (EditText) view;
            out.append("  [").append(name).append(": ").append(edit.length() > 0 ? edit.getText() : "(" + edit.getHint() + ")").append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(view.isClickable() ? "  <" : "  ").append(((TextView) view).getText()).append(view.isClickable() ? ">\n" : "\n");
        } else if (view instanceof WebView) {
            out.append("  web page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append("\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Ends every launched screen (their subscriptions go with them). */
    public void finishAll() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        resultTo.clear();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
