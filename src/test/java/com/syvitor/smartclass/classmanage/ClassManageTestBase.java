package com.syvitor.smartclass.classmanage;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Opens the class-management tab from the main window and works its screens as a user would. */
public abstract class ClassManageTestBase extends AppTestCase {
    /**
     * Set by openMenu. The helpers below read the window, menu and fragments from it, so openMenu
     * must run first.
     */
    protected MainActivity main;

    /** Signs in, opens the class tab and clicks the menu entry with that title. */
    protected MainActivity openMenu(String title) {
        return openMenu(signIn(), title);
    }

    /**
     * Takes a window that is already signed in, so a test can sign in its own way before opening a
     * menu entry.
     */
    protected MainActivity openMenu(MainActivity signedIn, String title) {
        main = signedIn;
        click(main, R.id.btn_tab_class);
        // Waits until the title is listed, so that indexOf below never returns -1.
        idleUntil(() -> menuTitles().contains(title));
        VerticalTabLayout menu = main.findViewById(R.id.vtlClassManageMenu);
        menu.getTabAt(menuTitles().indexOf(title)).performClick();
        // The condition is already true, so this only idles once; the same pattern after every
        // click lets the click's effects settle before the next step.
        idleUntil(() -> true);
        return main;
    }

    /**
     * Returns an empty list while the menu view is absent, so the wait in openMenu keeps polling
     * instead of failing.
     */
    protected List<String> menuTitles() {
        List<String> out = new ArrayList<>();
        VerticalTabLayout menu = main.findViewById(R.id.vtlClassManageMenu);
        for (int i = 0; menu != null && i < menu.getTabCount(); i++) {
            out.add(menu.getTabAt(i).getTitle().getContent());
        }
        return out;
    }

    /**
     * Only the main window's own views. Dialogs have their own windows, so their texts are reached
     * through clickText(View, String) with the dialog's decor view.
     */
    protected View window() {
        return main.getWindow().getDecorView();
    }

    // ------------------------------------------------------------------ what is shown

    protected static TextView findText(View view, String text) {
        // An invisible view hides its whole subtree, so hidden pages holding the same text are
        // never matched. The search is depth-first, the first exact full-text match in child order
        // wins, and it returns null when nothing matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible text (a tab, a button) in the main window. */
    protected void clickText(String text) {
        clickText(window(), text);
    }

    protected void clickText(View root, String text) {
        // Waits for the text to appear, then looks it up again to click it.
        idleUntil(() -> findText(root, text) != null);
        findText(root, text).performClick();
        idleUntil(() -> true);
    }

    /** The shown fragment of that type (for per-class pages: the one for that class id). */
    protected <T extends Fragment> T fragment(Class<T> type, String classId) {
        // A one-element array, because the lambda cannot assign a local variable. The unchecked
        // cast holds because T erases to Fragment. The wait also requires the fragment's view,
        // since callers go straight to getView().
        T[] found = (T[]) new Fragment[1];
        idleUntil(() -> (found[0] = findFragment(main.getSupportFragmentManager().getFragments(), type, classId)) != null
                && found[0].getView() != null);
        return found[0];
    }

    /**
     * Sets the text directly, without key events. The id must name an EditText.
     */
    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    // ------------------------------------------------------------------ lists

    protected void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
        idleUntil(() -> true);
    }

    protected void clickInRow(RecyclerView list, String text, int id) {
        row(list, text).findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** Pulls the list down, as the user does to reload it. */
    protected void pull(SwipeRefreshLayout layout) {
        // Fires the listener held in SwipeRefreshLayout's private field, as a drag would, without
        // any gesture. This does not turn on the refreshing indicator; a test that waits on it
        // sets it first (see ClassNoticeTest). Reflection errors become unchecked, so tests need
        // not declare them.
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ dialogs, pickers, toasts

    /** The last shown dialog other than a progress box. */
    protected Dialog dialog() {
        // Skips dialogs that contain a progress bar, so a loading box shown during a request is
        // never returned.
        return shownDialog(d -> d.findViewById(R.id.progress_bar) == null);
    }

    /** Picks the students (by name) in the student picker the add cell opens. */
    protected void pickStudents(RecyclerView picked, String... names) {
        // The add cell is the row labelled "添加". Its add button opens the picker dialog.
        clickInRow(picked, "添加", R.id.item_btn_add);
        View picker = dialog().getWindow().getDecorView();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        for (String name : names) {
            clickRow(list, name);
        }
        // Confirms the picked names, then idles so the picked list is refreshed before the caller
        // reads it.
        picker.findViewById(R.id.dialog_classevaluate_picker_student_ok).performClick();
        idleUntil(() -> true);
    }

    /** Moves the time picker's wheel (0 year .. 4 minute) by delta and confirms. */
    protected void pickTime(int wheel, int delta) {
        turnWheel(dialog().getWindow().getDecorView(), wheel, delta);
    }

    /** Answers the photo picker the add-photo cell started with one picture file. */
    protected void answerPhotoPicker() {
        // The cast selects the overload that takes an Activity.
        answerPhotoPicker((Activity) main);
    }

    protected JSONObject row(String table, String key, String value) {
        // Tests rely on the returned object being the store's own row. ClassStudentTeacherTest
        // reads the server's later changes from it.
        JSONObject r = server().getStore().find(table, key, value);
        assertNotNull(table + " " + value, r);
        return r;
    }

    protected static void assertShows(View view, String text) {
        // The failure message lists every text the view shows, so a miss shows what was there
        // instead.
        assertEquals(text + " in " + texts(view), true, shows(view, text));
    }
}
