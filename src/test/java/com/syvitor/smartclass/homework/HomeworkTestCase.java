package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvitor.smartclass.fragment.ClassHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for driving the homework screens as a user: find what is shown by its text, tap it.
 */
public abstract class HomeworkTestCase extends AppTestCase {

    /** Signs in and opens the home page of the class 一年级(1)班. */
    protected ClassHomeFragment openClassHome(MainActivity main) {
        // Title 1 of the sliding tabs must lead to the page of class c1.
        SlidingTabLayout tabs = main.findViewById(R.id.slidingTabLayout);
        tabs.getTitleView(1).performClick();
        idleUntil(() -> classPage(main, "c1") != null);
        return classPage(main, "c1");
    }

    /** Signs in and opens the homework tab of the main window. */
    protected MainActivity openHomework() {
        MainActivity main = signIn();
        click(main, R.id.btn_tab_homework);
        // 作业记录 being shown marks the homework tab as open.
        idleUntil(() -> shown(main, "作业记录") != null);
        return main;
    }

    /** The shown views whose text is exactly the given one. */
    protected static List<View> allShown(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<View> out) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) {
            return;
        }
        // The text must match exactly; a substring is not enough.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    protected static View shown(FragmentActivity activity, String text) {
        List<View> all = allShown(activity.getWindow().getDecorView(), text);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Taps the shown view with this text (or the nearest clickable view around it). */
    protected void tap(View root, String text) {
        List<View> all = allShown(root, text);
        if (all.isEmpty()) {
            // Finding nothing fails the test at once rather than tapping nothing.
            throw new AssertionError("nothing shows " + text);
        }
        View v = all.get(0);
        // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view is
        // clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleUntil(() -> true);
    }

    protected void tap(FragmentActivity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the last cell of a grid (the add-photo cell of an image grid). */
    protected void tapLastCell(RecyclerView grid) {
        idleUntil(() -> grid.getChildCount() > 0);
        // Takes the last laid-out child.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idleUntil(() -> true);
    }

    /** Moves the time picker's wheel (0 year, 1 month, 2 day) by delta and confirms. */
    protected void pickDate(int wheel, int delta) {
        // Uses the first shown dialog, whatever its type.
        turnWheel(shownDialog(d -> true).getWindow().getDecorView(), wheel, delta);
    }

    protected <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        // The view is required too, since a fragment can be attached before its view exists.
        idleUntil(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type);
    }
}
