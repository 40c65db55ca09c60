/*
 * Launches the app's launcher activity under Robolectric, follows each activity the app starts
 * until it goes quiet, and writes a record of the screen it ends on. start builds every activity
 * from the intent that started it, using activityClass to load the class. nextStarted then runs
 * the main looper and polls the shadow application for the next started intent, returning null
 * once QUIET_MILLIS pass with none. The last activity's decor view, plus any dialog still showing,
 * is drawn by screenshot into screen.png. The inherited texts helper supplies the strings written
 * to screen.txt, under a header line giving the activity path.
 */
package com.syvitor.smartclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test of the normal run):
 * {@code mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 * Does the host's part and no more: TestApp starts the replacement school server and creates the app; this launches
 * the manifest's launcher activity, follows the activities the app starts until none starts for a few seconds, and
 * writes a screenshot and the visible texts of the screen reached to target/start/screen.png and screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Start extends AppTestCase {

    /**
     * Wall-clock window with no new activity after which nextStarted treats the current screen as
     * final. Each poll sleeps at least 20 ms, so a window holds at most about 200 polls.
     */
    private static final long QUIET_MILLIS = 4000;

    @Test
    public void start() throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> path = new ArrayList<>();
        Activity screen = null;
        // Each pass builds the activity the previous one started, so screen ends as the last one
        // built. path grows to, for example, "SplashActivity -> ChoiceSchoolActivity". setup()
        // takes each activity through create, start and resume, which is when it may start the
        // next one.
        while (launch != null) {
            Class<? extends Activity> type = activityClass(launch);
            path.add(type.getSimpleName());
            screen = Robolectric.buildActivity(type, launch).setup().get();
            launch = nextStarted();
        }
        // Relative to the working directory, which is the project root when Maven runs the test.
        File dir = new File(System.getProperty("user.dir"), "target/start");
        // The run fails only when the directory is missing and mkdirs cannot create it.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        View root = screen.getWindow().getDecorView();
        // A dialog is drawn and read only while it is still showing; a last dialog that was
        // already dismissed is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screenshot(root, dialogRoot).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder("# " + String.join(" -> ", path) + "\n");
        // texts may yield empty strings; these are skipped, so each written line holds one
        // non-empty text.
        texts(root).forEach(t -> text.append(t.isEmpty() ? "" : t + "\n"));
        if (dialogRoot != null) {
            text.append("# dialog\n");
            texts(dialogRoot).forEach(t -> text.append(t.isEmpty() ? "" : t + "\n"));
        }
        Files.write(new File(dir, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        // Also printed, so the same text appears in the Maven test log.
        System.out.println(text);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The launch intent names its target by component class name. A name that cannot be
            // loaded ends the run with an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app starts, or null when none starts for a few seconds. */
    private static Intent nextStarted() {
        // The deadline is set anew on each call, so the quiet window counts from the most recently
        // started activity.
        long end = System.currentTimeMillis() + QUIET_MILLIS;
        while (System.currentTimeMillis() < end) {
            // Advancing scheduler time by 20 ms runs posted and delayed main-thread work, so
            // activities started from delayed handlers are also seen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are ignored, and polling goes on until the deadline.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            try {
                // A real sleep gives background threads, such as network calls to the school
                // server, time to post their results back to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static Bitmap screenshot(View root, View dialogRoot) {
        // Width and height are clamped to at least 1, because createBitmap rejects zero sizes, as
        // for a root not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background keeps transparent parts of the window from coming out transparent in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            // Half-transparent black dims the screen under the dialog, like a dialog scrim.
            canvas.drawColor(0x80000000);
            // Centers the dialog in the screen. With the 1280 by 800 mdpi landscape qualifiers, a
            // 400 px wide dialog is shifted (1280 - 400) / 2 = 440 px to the right.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        return bitmap;
    }
}
