// The start's and the tests' hand on the app under Robolectric: it launches screens, follows the screens they
// start, runs the main looper while requests to the stub server answer, finds views by id name or text, and
// prints what a screen shows. The host's media player plays the audio files the stub server serves.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public class Driver {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** A screen started for a result: the screen that started it and the intent it was started with. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    /** The screens that are resumed (the one on top) and those stopped under it, as Android keeps them. */
    private final Set<Activity> resumed = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** Set by the start, the device: a permission prompt waits for the user's answer (allow or deny) instead of
     *  closing, and the clock runs on while the main looper works. */
    public boolean device;
    /** The permission prompt that waits (the screen that asked and the ask), and the other app (album, camera, crop)
     *  that the last screen started for a result (the screen and the start). */
    private Object[] prompt;
    private Object[] otherApp;
    /** The SurfaceViews whose surface the start has made. */
    private final Set<View> surfaces = new HashSet<>();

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
            int millis = millis(file);
            return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo(millis, 0);
        } catch (IOException e) {
            return null;
        }
    }

    /** The length in milliseconds of an MP4 video or a WAV recording, read from its header; -1 for another file. */
    public static int millis(byte[] file) {
        int mvhd = new String(file, StandardCharsets.ISO_8859_1).indexOf("mvhd");
        if (file.length > 8 && new String(file, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp") && mvhd > 0) {
            // an MP4 video: its movie header's time scale and duration (version 1: 64-bit times)
            ByteBuffer mp4 = ByteBuffer.wrap(file);
            boolean v1 = file[mvhd + 4] == 1;
            long duration = v1 ? mp4.getLong(mvhd + 28) : mp4.getInt(mvhd + 20) & 0xffffffffL;
            return (int) (duration * 1000 / mp4.getInt(mvhd + (v1 ? 24 : 16)));
        }
        if (file.length < 44) {
            return -1;
        }
        ByteBuffer wav = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        return (int) (wav.getInt(40) * 1000L / wav.getInt(28));
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        resumed.add(controller.get());
        lifecycle();
        return controller.get();
    }

    /** As Android: the screens under the top one are paused and stopped, the top one is (re)started and resumed, and
     *  a screen that has finished is destroyed (its subscriptions go with it). */
    private void lifecycle() {
        Activity top = current();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() != top && resumed.remove(controller.get())) {
                controller.pause();
            }
        }
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == top && resumed.add(top)) {
                if (stopped.remove(top)) {
                    controller.restart();
                }
                controller.resume();
            }
        }
        for (ActivityController<? extends Activity> controller : controllers) {
            Activity activity = controller.get();
            if (activity != top && !activity.isDestroyed() && stopped.add(activity)) {
                controller.stop();
            }
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.destroy();
            }
        }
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

    /** Presses the back key on the top dialog or popup, else on the top screen; returns the screen then on top (the
     *  one under a screen that closes comes back: it is restarted and resumed). */
    public Activity back() {
        View top = roots().get(0).getRootView();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return follow();
    }

    /** Launches the screens started since the last call, as Android would (a screen of this app that a URL names in
     *  its manifest; a singleTask screen already open comes back to the top with the new intent, closing those above
     *  it; another app's screen is not opened); a screen started for a result hands it to the screen that started it
     *  when it closes. The system's permission prompt is closed unanswered (a test answers an ask it checks), or, for
     *  the start, waits for allow or deny. Returns the one on top. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (boolean changed = true; changed; ) {
            changed = false;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
                Activity caller = current();
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    prompt = new Object[]{caller, next};
                    if (!device) {
                        answerPrompt(false);
                    }
                    continue;
                }
                // the instrumentation keeps every start with its request code (-1: no result), in the same order
                ShadowActivity.IntentForResult forResult = null;
                while (caller != null && (forResult = shadowOf(caller).getNextStartedActivityForResult()) != null && forResult.intent != next) {
                }
                ComponentName component = next.getComponent() != null ? next.getComponent() : next.resolveActivity(app.getPackageManager());
                try {
                    if (component == null && forResult != null && forResult.requestCode >= 0) {
                        otherApp = new Object[]{caller, next};
                    } else if (component != null && !reopen(app.getPackageManager().getActivityInfo(component, 0), next)) {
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
        lifecycle();
        return current();
    }

    /** The permissions the waiting prompt asks for, or null when none waits. */
    public String[] prompt() {
        return prompt == null ? null : ((Intent) prompt[1]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    /** Answers the waiting permission prompt as the user does: allow grants all it asks, deny closes it. */
    public void answerPrompt(boolean allow) {
        Intent ask = (Intent) prompt[1];
        String[] names = prompt();
        Intent answer = null;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        }
        Activity caller = (Activity) prompt[0];
        prompt = null;
        shadowOf(caller).receiveResult(ask, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
    }

    /** Answers the other app that the screen started for a result, with a picture or video file: the album hands it
     *  back, the camera and the crop write it where they were asked to (a crop asked for its data hands the picture). */
    public void pick(File file) throws IOException {
        if (otherApp == null) {
            throw new AssertionError("no other app waits for an answer");
        }
        Intent start = (Intent) otherApp[1];
        Intent answer = new Intent();
        Uri output = start.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            Files.copy(file.toPath(), new File(path(output)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if ("com.android.camera.action.CROP".equals(start.getAction())) {
            Bitmap picture = BitmapFactory.decodeFile(file.getPath());
            int width = start.getIntExtra("outputX", picture.getWidth());
            answer.putExtra("data", Bitmap.createScaledBitmap(picture, width, start.getIntExtra("outputY", width), true));
        } else if (output == null) {
            answer.setData(Uri.fromFile(file));
        }
        Activity caller = (Activity) otherApp[0];
        otherApp = null;
        shadowOf(caller).receiveResult(start, Activity.RESULT_OK, answer);
    }

    /** The file a URI names: a file URI's path, or the path of the device's media row. */
    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : LegacyMedia.files.get(uri);
    }

    /** The device's media store as an app of targetSdk 25 sees it, for the start (Robolectric's refuses the file path
     *  such an app writes): it keeps each inserted row's file path and finds no row. */
    public static class LegacyMedia extends ContentProvider {
        static final Map<Uri, String> files = new HashMap<>();

        public static void install() {
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMedia());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(row, values.getAsString(MediaStore.MediaColumns.DATA));
            return row;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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

    /** Runs the main looper's tasks that are due, and those due within the app time. On the start's device the clock
     *  runs on meanwhile, a frame each 16 ms, so that an animation which reposts itself until its time is up (a pull to
     *  refresh springing back) ends as on the device instead of running forever. */
    private void idle(long appMillis) {
        Thread clock = new Thread(() -> {
            while (!Thread.interrupted()) {
                sleep(16);
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
        });
        if (device) {
            clock.start();
        }
        ShadowLooper.idleMainLooper(appMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        clock.interrupt();
    }

    /** Runs the main looper until the condition holds (answers from the stub server arrive meanwhile). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle(0);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            sleep();
        }
    }

    /** Runs the main looper for a while of app time, letting requests answer (a call the server is still answering is
     *  waited for); then follows started screens. */
    public Activity settle(Duration appTime) {
        for (int i = 0; i < 25; i++) {
            idle(0);
            sleep();
        }
        for (long end = System.currentTimeMillis() + 10000; StubServer.serving() && System.currentTimeMillis() < end; ) {
            idle(0);
            sleep();
        }
        idle(appTime.toMillis());
        for (int i = 0; i < 25; i++) {
            idle(0);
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

    /** Taps the view (see named) once the screen has caught up (ButterKnife ignores a second tap within one frame): a
     *  view that takes no clicks hands the tap to its nearest parent that does (a tab's title) or to the row of a list
     *  that holds it; a disabled view takes no taps. No view: the link of this text is tapped. */
    public void click(String nameOrText) {
        idle(0);
        View view;
        try {
            view = named(nameOrText);
        } catch (AssertionError none) {
            if (link(nameOrText)) {
                return;
            }
            throw none;
        }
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
        idle(0);
    }

    /** Types into a text field (see named), turns a number wheel to the number, or sets a date picker to the date
     *  (2026-12-01). */
    public void type(String name, String text) {
        View view = named(name);
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(Integer.parseInt(text));
        } else if (view instanceof DatePicker) {
            LocalDate date = LocalDate.parse(text);
            ((DatePicker) view).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** The view with this id name or text; else, when the last word is a number n, the n-th shown view with the rest
     *  (depth first, the top dialog's first; not one beside the screen, as a pager's other pages) or, when one alone is
     *  shown, the n-th view inside it that takes taps (a carousel's picture, a note's pictures, a tab bar's icons). */
    private View named(String words) {
        try {
            return find(words);
        } catch (AssertionError whole) {
            Matcher last = Pattern.compile("(.+?)\\s+(\\d+)").matcher(words);
            if (!last.matches()) {
                throw whole;
            }
            String name = last.group(1);
            int n = Integer.parseInt(last.group(2));
            int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
            List<View> views = new ArrayList<>();
            for (View root : roots()) {
                views(root, v -> across(v) && (id != 0 && v.getId() == id || v instanceof TextView && name.equals(((TextView) v).getText().toString())), views);
            }
            View one = views.size() == 1 ? views.get(0) : null;
            List<View> inside = new ArrayList<>();
            if (one != null) {
                views(one, v -> v != one && v.isClickable() && across(v), inside);
            }
            views = inside.isEmpty() ? views : inside;
            if (n < 1 || n > views.size()) {
                throw new AssertionError("no view '" + name + "' number " + n + " on " + current().getClass().getSimpleName());
            }
            return views.get(n - 1);
        }
    }

    /** Whether a view lies across the window's width, not beside it (as the pages of a pager that are not shown). */
    private static boolean across(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] < view.getRootView().getWidth() && at[0] + view.getWidth() > 0;
    }

    /** Adds the shown views under a view (itself too) that pass the test, depth first. */
    private static void views(View view, Predicate<View> test, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (test.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), test, found);
        }
    }

    /** Taps the link (a ClickableSpan) of this text in a shown text of the top dialog or screen; false: there is none. */
    private boolean link(String text) {
        List<View> texts = new ArrayList<>();
        for (View root : roots()) {
            views(root, v -> v instanceof TextView && ((TextView) v).getText() instanceof Spanned, texts);
        }
        for (View view : texts) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (text.equals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        return false;
    }

    /** Presses the keyboard's search key in a text field (see named): its editor-action listener hears it. */
    public void search(String name) {
        ((TextView) named(name)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Drags a finger (see swipe above) up, down, left or right across the middle of what the window shows of a view
     *  (see named), over four fifths of it; the window hands the touch on, so the view's parents see it first. */
    public void swipe(String nameOrText, String direction) {
        View view = named(nameOrText);
        Rect shown = shown(view);
        float dx = direction.equals("left") ? -0.4f : direction.equals("right") ? 0.4f : 0;
        float dy = direction.equals("up") ? -0.4f : direction.equals("down") ? 0.4f : 0;
        if (dx == 0 && dy == 0) {
            throw new AssertionError("swipe up, down, left or right");
        }
        swipe(view.getRootView(), shown.exactCenterX() - dx * shown.width(), shown.exactCenterY() - dy * shown.height(),
                shown.exactCenterX() + dx * shown.width(), shown.exactCenterY() + dy * shown.height());
    }

    /** Holds a finger on the middle of what the window shows of a view (see named) for a while (app time and real time:
     *  the app's own code reads the real clock), then lifts it: a button that takes touches only (the recorder's), or
     *  for 0 s a tap on a view that hears touches only. */
    public void hold(String nameOrText, Duration time) {
        View view = named(nameOrText);
        Rect shown = shown(view);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (long held = 0; held < time.toMillis(); held += 10) {
            idle(10);
            sleep();
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** Does for the start what the device's drawing does and Robolectric's doesn't: makes the surface of each
     *  SurfaceView shown (the camera's preview), once, and lets each view end the scroll it animates as it is drawn
     *  (a pager turning to the page chosen). Tests do what they need themselves. */
    public void drawn() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            views(root, v -> true, views);
        }
        for (View view : views) {
            // twice: a scroll moves to where it ends, then ends (a pager's page turn settles)
            view.computeScroll();
            view.computeScroll();
            if (view instanceof SurfaceView && surfaces.add(view)) {
                for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(((SurfaceView) view).getHolder());
                }
            }
        }
    }

    /** What the window shows of a view, in the window's coordinates. */
    private static Rect shown(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("the view is not on the screen");
        }
        return shown;
    }

    /** The showing popup (a share window), the top screen's top dialog's window and the top screen's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // a dialog left open by a screen that has closed went with that screen's window
            if (dialog.isShowing() && dialog.getWindow() != null && (!(owner instanceof Activity) || owner == current())) {
                roots.add(dialog.getWindow().getDecorView());
                break;
            }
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
            if (resumed.remove(controller.get())) {
                controller.pause();
            }
            if (!controller.get().isDestroyed()) {
                (stopped.remove(controller.get()) ? controller : controller.stop()).destroy();
            }
        }
        controllers.clear();
        resultTo.clear();
    }

    private static void sleep() {
        sleep(10);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
