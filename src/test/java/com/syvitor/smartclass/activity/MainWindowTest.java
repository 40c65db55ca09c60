/*
 * Tests the main window after sign-in. Each tab button must show its own fragment in the container
 * and be the only highlighted tab. The school's logo and the Constant login fields must load, and
 * the avatar dialog must show the user's name, role and version. TABS and PAGES are paired by
 * index.
 */
package com.syvitor.smartclass.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitor.smartclass.BuildConfig;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.fragment.ClassEvaluateFragment;
import com.syvitor.smartclass.fragment.ClassManageFragment;
import com.syvitor.smartclass.fragment.ExamFragment;
import com.syvitor.smartclass.fragment.GrowupFragment;
import com.syvitor.smartclass.fragment.HomeFragment;
import com.syvitor.smartclass.fragment.HomeworkFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainWindowTest extends MainWindowCase {

    /**
     * TABS[i] must show PAGES[i], so both arrays must keep the same order and length.
     */
    private static final int[] TABS = {R.id.btn_tab_class, R.id.btn_tab_evaluate, R.id.btn_tab_performance,
            R.id.btn_tab_homework, R.id.btn_tab_exam, R.id.btn_tab_growup, R.id.btn_tab_home};
    private static final Class<?>[] PAGES = {ClassManageFragment.class, SchoolEvaluateFragment.class,
            ClassEvaluateFragment.class, HomeworkFragment.class, ExamFragment.class, GrowupFragment.class, HomeFragment.class};

    @Test
    public void tabButtonsShowTheirPagesAndTheSchoolLoads() {
        // Clears the static fields, which outlive earlier tests. Values seen later must therefore
        // have been set during this sign-in.
        Constant.loginToken = "";
        Constant.loginUserId = "";
        MainActivity main = signIn();
        // The selected tab's text color is Maroon, and every other tab's is DarkSlateGray.
        int selected = ContextCompat.getColor(main, R.color.Maroon);
        int normal = ContextCompat.getColor(main, R.color.DarkSlateGray);
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            Class<?> page = PAGES[i];
            // Waits until the container holds a fragment of the expected class that is visible and
            // has its view created.
            idleUntil(() -> {
                Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
                return page.isInstance(shown) && shown.isVisible() && shown.getView() != null;
            });
            for (int tab : TABS) {
                // The assertion message is the tab's resource entry name, so a failure names the
                // tab.
                assertEquals(main.getResources().getResourceEntryName(tab),
                        tab == TABS[i] ? selected : normal, ((Button) main.findViewById(tab)).getCurrentTextColor());
            }
        }
        ImageView logo = main.findViewById(R.id.iv_tab_logo);
        // The logo and the Constant values arrive with the school's data after sign-in. The test
        // waits for both and expects the values it uses from the school server's data.
        idleUntil(() -> logo.getDrawable() != null && "sch2".equals(Constant.loginUserId));
        assertEquals("sch1", Constant.loginToken);
    }

    @Test
    public void avatarDialogShowsNameRoleAndVersion() {
        View dialog = openAccountDialog(signIn());
        assertEquals("王老师", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("班主任", ((TextView) dialog.findViewById(R.id.tv_role)).getText().toString());
        // The version label is "V" followed by BuildConfig.VERSION_NAME.
        assertEquals("V" + BuildConfig.VERSION_NAME, ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(dialog.isShown());
    }
}
