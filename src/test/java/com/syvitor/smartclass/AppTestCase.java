package com.syvitor.smartclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvitor.smartclass.activity.ChoiceSchoolActivity;
import com.syvitor.smartclass.activity.LoginActivity;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.fragment.ClassHomeFragment;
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
        // The stub server is the one held by TestApp.
        return ((TestApp) RuntimeEnvironment.getApplication()).server;
    }

    @After
    public void stopServer() {
        // Runs after every test, so no test leaves the server running.
        server().stop();
    }

    /** Runs the main looper, and lets the network threads work, until the condition holds. */
    protected void idleUntil(BooleanSupplier condition) {
        // 15 seconds of wall time in all. Each round advances the paused main looper by 20 ms,
        // then sleeps 20 ms of real time so background threads can deliver.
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
        // getNextStartedActivity consumes the intent, so each call follows a different start.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Compares class names. An intent without a component is compared by its string form, so a
        // mismatch shows the whole intent.
        assertEquals(type.getName(), String.valueOf(next[0].getComponent() == null ? next[0] : next[0].getComponent().getClassName()));
        // setup runs create, start and resume, as the system would before the activity is shown.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast built from a custom view has no plain text, so the first TextView inside its
        // view is used.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    /** Waits until the latest toast shows this text. */
    protected void toastIs(String text) {
        try {
            idleUntil(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            // Rethrown with the last toast text, to show what appeared instead.
            throw new AssertionError("toast: " + latestToast(), e);
        }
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
        // Views that are not shown are skipped, together with all of their children.
        if (view == null || !view.isShown()) return out;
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

    /** The first added, not hidden fragment of the type (for per-class pages: the one for that class id, when given) among these fragments and their children. */
    protected static <T extends Fragment> T findFragment(List<Fragment> list, Class<T> type, String classId) {
        for (Fragment f : list) {
            // Detached or hidden fragments are skipped, children included. The class id is matched
            // against the "classid" argument.
            if (!f.isAdded() || f.isHidden()) continue;
            if (type.isInstance(f) && (classId == null
                    || (f.getArguments() != null && classId.equals(f.getArguments().getString("classid"))))) return type.cast(f);
            T inner = findFragment(f.getChildFragmentManager().getFragments(), type, classId);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first added, not hidden fragment of this type, searched through all fragment managers. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return findFragment(activity.getSupportFragmentManager().getFragments(), type, null);
    }

    /** The home tab's page of that class, once it has its view. */
    protected static ClassHomeFragment classPage(MainActivity main, String classId) {
        ClassHomeFragment page = findFragment(main.getSupportFragmentManager().getFragments(), ClassHomeFragment.class, classId);
        // Null until the page has its view, so callers can wait on it in idleUntil.
        return page != null && page.getView() != null ? page : null;
    }

    /** The row (a list's child) below root that shows the text, once one does; a list given as root is scrolled through to it. */
    protected View row(View root, String text) {
        View[] found = new View[1];
        int[] next = {0};
        idleUntil(() -> {
            if ((found[0] = rowShowing(root, text)) != null) return true;
            int count = root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null ? ((RecyclerView) root).getAdapter().getItemCount() : 0;
            // Scrolls one position further each round and wraps at the item count, until the row
            // is bound and shows the text. Only a RecyclerView root scrolls.
            if (count > 0) ((RecyclerView) root).scrollToPosition(next[0]++ % count);
            return false;
        });
        return found[0];
    }

    private static View rowShowing(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A direct child of a RecyclerView counts as a row; elsewhere the search goes one
            // level deeper.
            View found = view instanceof RecyclerView && shows(child, text) ? child : rowShowing(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row view at that adapter position (scrolls there first). */
    protected View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Until the loaded data is laid out, position 0 may still be the adapter's empty view.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null
                && rv.findViewHolderForAdapterPosition(position).getItemViewType() != BaseQuickAdapter.EMPTY_VIEW);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Moves the picker dialog's wheel (0 year, 1 month, 2 day, 3 hour, 4 minute) by delta and confirms. */
    protected void turnWheel(View dialogRoot, int wheel, int delta) {
        if (delta != 0) {
            NumberPicker w = wheels(dialogRoot).get(wheel);
            int old = w.getValue();
            // setValue does not notify the listener, so the listener is called by hand as a real
            // turn would.
            w.setValue(old + delta);
            shadowOf(w).getOnValueChangeListener().onValueChange(w, old, old + delta);
        }
        // The confirm button is found by the tag "submit". It is pressed even when delta is 0.
        dialogRoot.findViewWithTag("submit").performClick();
        // An always-true condition runs one looper round, flushing the work that the click posted.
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
            // Reset on each round. The last matching dialog in the shown list wins, so the most
            // recently shown match is picked.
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
        // Requiring a visible positive button leaves out list dialogs that have no confirm action.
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
        // Waits for the add-photo cell's startActivityForResult, which is answered below.
        idleUntil(() -> (request[0] = shadow.getNextStartedActivityForResult()) != null);
        try {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Only the eight-byte PNG signature, without image data, so the file looks like a
                // PNG.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
            // Answered as Matisse answers, with the path list under its selection key.
            shadow.receiveResult(request[0].intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
            // One looper round lets onActivityResult handle the picked path before returning.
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
        // Stores the seed's school s1 as the chosen school, in the app's JSON form, before the
        // login screen is built.
        SPHelper.putString(ChoiceSchoolActivity.KEY_CHOICE_SCHOOL,
                FastJsonHelper.toJson(server().getStore().school("s1")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        // Signing in must start MainActivity; any other next activity fails the test.
        return follow(MainActivity.class);
    }
}
