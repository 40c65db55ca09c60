/*
 * Shared steps for the school-evaluation tests: openMenu signs in, opens the evaluation tab and
 * selects a side-menu entry, storing the activity in main. Every other helper reads main, so
 * openMenu must run before them. The helpers then find tabs, fragment roots, lists and dialogs
 * inside that activity and let queued work run after each click.
 */
package com.syvitor.smartclass.schoolevaluate;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** Opens the school-evaluation tab from the main window and reads what its screens show. */
public abstract class SchoolEvaluateTestBase extends AppTestCase {

    /**
     * Set only by openMenu; null before a test calls it.
     */
    protected MainActivity main;

    /** Signs in as teacher01, opens 学校考评 and the side menu entry with that title. */
    protected MainActivity openMenu(String title) {
        main = signIn();
        click(main, R.id.btn_tab_evaluate);
        // The menu is built after the tab click, so it is waited for before being searched.
        idleUntil(() -> main.findViewById(R.id.vtlClassManageMenu) != null);
        VerticalTabLayout menu = main.findViewById(R.id.vtlClassManageMenu);
        for (int i = 0; i < menu.getTabCount(); i++) {
            if (title.equals(menu.getTabAt(i).getTitle().getContent())) {
                menu.getTabAt(i).performClick();
                idleUntil(() -> true);
                return main;
            }
        }
        // A missing entry fails the test instead of leaving the wrong screen open.
        throw new AssertionError("no menu entry " + title);
    }

    /** Clicks the tab with that title in the first visible CommonTabLayout holding it. */
    protected void tab(String title) {
        // Hidden views are skipped in the search, so a tab layout of a hidden fragment is never
        // chosen.
        CommonTabLayout tl = find(main.getWindow().getDecorView(), CommonTabLayout.class, title);
        for (int i = 0; i < tl.getTabCount(); i++) {
            if (title.equals(tl.getTitleView(i).getText().toString())) {
                tl.getTitleView(i).performClick();
                idleUntil(() -> true);
                return;
            }
        }
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // A hidden view ends the search of its whole subtree; a null text matches any view of the
        // type.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v) && (text == null || texts(v).contains(text))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected <T extends Fragment> T fragment(Class<T> type) {
        return fragment(main, type);
    }

    /** The root view of the shown fragment of that type (or of its dialog). */
    protected View root(Class<? extends Fragment> type) {
        idleUntil(() -> fragment(type) != null);
        Fragment f = fragment(type);
        // A dialog fragment's content lives in its dialog window, so the window's decor view is
        // returned instead of getView.
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        return f.getView();
    }

    protected static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    protected void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    protected MaterialDialog latestMaterialDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is not a MaterialDialog.
        return d instanceof MaterialDialog ? (MaterialDialog) d : null;
    }

    protected JSONObject record(String id) {
        return server().getStore().find("schoolRecords", "recordid", id);
    }

    /** A small image file on the device, as the picker would return it. */
    protected String photo(String name) {
        try {
            // Files go to the app cache; a repeated name overwrites the earlier file.
            File f = new File(main.getCacheDir(), name);
            FileOutputStream out = new FileOutputStream(f);
            // Writes a short fixed byte sequence, enough for the picker result to name a real
            // file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
            out.close();
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
