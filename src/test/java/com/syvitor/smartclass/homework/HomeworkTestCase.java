package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvitor.smartclass.fragment.ClassHomeFragment;
import com.syvitor.smartclass.fragment.HomeFragment;

import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for driving the homework screens as a user: find what is shown by its text, tap it.
 */
public abstract class HomeworkTestCase extends AppTestCase {

    @Before
    public void enableButterKnifeClicks() throws Exception {
        // A static of ButterKnife: a click at the end of an earlier test leaves it off.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Signs in and opens the home page of the class 一年级(1)班. */
    protected ClassHomeFragment openClassHome(MainActivity main) {
        SlidingTabLayout tabs = main.findViewById(R.id.slidingTabLayout);
        tabs.getTitleView(1).performClick();
        idleUntil(() -> classHome(main) != null);
        return classHome(main);
    }

    private static ClassHomeFragment classHome(MainActivity main) {
        for (Fragment f : fragment(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof ClassHomeFragment && "c1".equals(f.getArguments().getString("classid")) && f.getView() != null) {
                return (ClassHomeFragment) f;
            }
        }
        return null;
    }

    /** Signs in and opens the homework tab of the main window. */
    protected MainActivity openHomework() {
        MainActivity main = signIn();
        click(main, R.id.btn_tab_homework);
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
        if (!v.isShown()) {
            return;
        }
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

    /** Whether some shown view, in the activity or in a dialog on top, contains the text. */
    protected static boolean showsText(View root, String part) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the shown view with this text (or the nearest clickable view around it). */
    protected void tap(View root, String text) {
        List<View> all = allShown(root, text);
        if (all.isEmpty()) {
            throw new AssertionError("nothing shows " + text);
        }
        View v = all.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleUntil(() -> true);
    }

    protected void tap(FragmentActivity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list that shows the text (scrolled into view), or null. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null
                    || list.getAdapter().getItemCount() <= position);
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && !allShown(row, text).isEmpty()) {
                return row;
            }
        }
        return null;
    }

    /** The first added fragment of this type, searched through all fragment managers. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the last cell of a grid (the add-photo cell of an image grid). */
    protected void tapLastCell(RecyclerView grid) {
        idleUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idleUntil(() -> true);
    }

    /** Moves the time picker's wheel (0 year, 1 month, 2 day) by delta and confirms. */
    protected void pickDate(int wheel, int delta) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        turnWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheel, delta);
    }

    /** Waits until a toast with this text has been shown. */
    protected void toastIs(String text) {
        idleUntil(() -> {
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (ShadowToast.showedToast(text) || toast.getView() != null && showsAnyText(toast.getView(), text)) {
                    return true;
                }
            }
            return text.equals(latestToast());
        });
    }

    private static boolean showsAnyText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsAnyText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        idleUntil(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type);
    }
}
