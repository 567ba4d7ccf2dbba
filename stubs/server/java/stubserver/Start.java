// The program's start: starts the stub server, sets the device's clock to now and puts the video of
// stubs/server/video in its Movies folder, launches the launcher screen (SplashActivityNew) under Robolectric and
// prints each screen reached (class and visible texts; what drawing would do first: Driver.drawn). Commands, one a
// line, from the keyboard or a pipe:
//   click <id name or text>    type <id name> <text, a number for a number wheel, 2026-12-01 for a date picker>
//   wait <seconds>    back (the back key)    sms <phone>    quit
//   open <screen's manifest name, e.g. ui.feature.myorder.MyOrderActivity> (a screen the program's start doesn't
//        reach; it starts as the only screen: those open end first)
//   allow (grants what the waiting permission prompt asks; any other command closes the prompt unanswered)
//   pick <file under stubs/, e.g. server/pictures/photo.png> (answers the album, camera or crop that a screen started)
//   search <id name> (the keyboard's search key)    swipe <id name or text> up|down|left|right
//   hold <id name or text> <seconds> (a finger held on a view that takes touches only; 0: a tap by touch)
//   a number after an id name or text picks the n-th view so named (click iv_select 2, type et_score 2 90) or, when
//   one alone is, the n-th inside it that takes taps (click tab_layout 3); click <a link's text, 《用户协议》> taps it
// mvn -q test-compile exec:java            (the README shows a whole walk piped in)
package stubserver;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;

import com.brileto.alingdu_parent.ui.feature.splash.SplashActivityNew;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // as the tests run (pom.xml's surefire argLine): Robolectric instruments the Android jar here, fetching none
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        System.out.println("stub server at " + StubServer.baseUrl());
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        for (File video : new File("stubs/server/video").listFiles()) {
            File copy = new File(movies, video.getName());
            Files.copy(video.toPath(), copy.toPath());
            ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(Driver.millis(Files.readAllBytes(video.toPath()))));
        }
        Driver.LegacyMedia.install();
        Driver app = new Driver();
        app.device = true;
        app.launch(SplashActivityNew.class);
        String shown = show(app, null);
        app.settle(Duration.ofSeconds(2));
        shown = show(app, shown);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            int toasts = ShadowToast.shownToastCount();
            try {
                if (app.prompt() != null && !words[0].equals("allow")) {
                    app.answerPrompt(false);
                }
                switch (words[0]) {
                    case "click":
                        app.click(line.trim().substring(6).trim());
                        break;
                    case "type":
                        String[] typed = line.trim().split("\\s+", 4);
                        if (typed.length == 4 && typed[2].matches("\\d+")) {
                            app.type(typed[1] + " " + typed[2], typed[3]);
                        } else {
                            app.type(words[1], words.length > 2 ? words[2] : "");
                        }
                        break;
                    case "search":
                        app.search(line.trim().substring(6).trim());
                        break;
                    case "swipe":
                    case "hold":
                        // the id name or text, then the direction or the seconds
                        String[] held = line.trim().substring(words[0].length()).trim().split("\\s+(?=\\S+$)");
                        if (words[0].equals("swipe")) {
                            app.swipe(held[0], held[held.length - 1]);
                        } else {
                            app.hold(held[0], Duration.ofMillis((long) (1000 * Double.parseDouble(held[held.length - 1]))));
                        }
                        break;
                    case "wait":
                        app.settle(Duration.ofSeconds(Long.parseLong(words[1])));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "allow":
                        if (app.prompt() == null) {
                            System.out.println("  no permission prompt");
                        } else {
                            app.answerPrompt(true);
                        }
                        break;
                    case "pick":
                        app.pick(new File("stubs", words[1]));
                        break;
                    case "open":
                        app.finishAll();
                        app.launch(Class.forName("com.brileto.alingdu_parent." + words[1]).asSubclass(android.app.Activity.class));
                        break;
                    case "sms":
                        System.out.println("  SMS code sent to " + words[1] + ": " + server.store.smsCode(words[1]));
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("  unknown command");
                }
            } catch (AssertionError | ClassNotFoundException | IOException | NumberFormatException e) {
                System.out.println("  " + e.getMessage());
            }
            if (app.settle(Duration.ofSeconds(2)) == null) {
                System.out.println("== the app has closed");
                return;
            }
            app.drawn();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + Driver.toast());
            }
            shown = show(app, shown);
            if (app.prompt() != null) {
                System.out.println("-- permission prompt: " + String.join(", ", app.prompt()) + " (allow, or any other command closes it)");
            }
        }
    }

    private static String show(Driver app, String shown) {
        String screen = app.screen();
        if (!screen.equals(shown)) {
            System.out.print(screen);
        }
        return screen;
    }
}
