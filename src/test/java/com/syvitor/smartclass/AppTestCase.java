package com.syvitor.smartclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.activity.ChoiceSchoolActivity;
import com.syvitor.smartclass.activity.LoginActivity;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.stubserver.SchoolServer;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement school server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class AppTestCase {

    protected SchoolServer server() {
        return ((TestApp) RuntimeEnvironment.getApplication()).server;
    }

    @After
    public void stopServer() {
        server().stop();
    }

    /** Runs the main looper, and lets the network threads work, until the condition holds. */
    protected void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the next activity the app starts and brings it up, as the system would. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), String.valueOf(next[0].getComponent() == null ? next[0] : next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    protected static boolean shows(View view, String text) {
        for (String t : texts(view)) if (t.contains(text)) return true;
        return false;
    }

    /** The first added fragment of the type among these fragments and their children. */
    protected static <T extends Fragment> T findFragment(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = findFragment(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Moves the picker dialog's wheel (0 year, 1 month, 2 day, 3 hour, 4 minute) by delta and confirms. */
    protected void turnWheel(View dialogRoot, int wheel, int delta) {
        if (delta != 0) {
            NumberPicker w = wheels(dialogRoot).get(wheel);
            int old = w.getValue();
            w.setValue(old + delta);
            shadowOf(w).getOnValueChangeListener().onValueChange(w, old, old + delta);
        }
        dialogRoot.findViewWithTag("submit").performClick();
        idleUntil(() -> true);
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The last shown dialog that passes the test, once one is up. */
    protected Dialog shownDialog(Predicate<Dialog> test) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && test.test(d)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected Dialog dialogWith(int id) {
        return shownDialog(d -> d.findViewById(id) != null);
    }

    /** The shown message box with a positive button that asks the question (any, when null). */
    protected MaterialDialog messageBox(String question) {
        return (MaterialDialog) shownDialog(d -> d instanceof MaterialDialog
                && ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).getVisibility() == View.VISIBLE
                && (question == null || shows(d.getWindow().getDecorView(), question)));
    }

    /** Answers the shown message box (that asks the question, when given) with its positive button. */
    protected void confirm(String question) {
        messageBox(question).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> true);
    }

    protected void confirm() {
        confirm(null);
    }

    /** Answers the photo picker the add-photo cell started with one picture file; returns the file. */
    protected File answerPhotoPicker(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (request[0] = shadow.getNextStartedActivityForResult()) != null);
        try {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
            shadow.receiveResult(request[0].intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
            idleUntil(() -> true);
            return photo;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Signs in as the seed's teacher (master of 一年级(1)班) through the app's own login screen. */
    protected MainActivity signIn() {
        return signIn("teacher01", "123456");
    }

    protected MainActivity signIn(String account, String password) {
        SPHelper.putString(ChoiceSchoolActivity.KEY_CHOICE_SCHOOL,
                FastJsonHelper.toJson(server().getStore().school("s1")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        return follow(MainActivity.class);
    }
}
