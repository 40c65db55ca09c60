/*
 * Tests the homework-quality section. One test reads the per-homework statistics: how many
 * students got each grade, who did not hand in, and whether the button offers registering or
 * viewing. The other registers grades through RegisterWorkQualityDialogFragment, checks the
 * store's qualities table, and reopens graded homework to change one grade. The statistics list
 * and the dialog share state, so the test waits for the data it expects rather than for any data.
 * The pages helper walks nested fragment managers to reach each class's statistics page.
 */
package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.fragment.HomeworkStatisticsSingleClassFragment;
import com.syvitor.smartclass.fragment.RegisterWorkQualityDialogFragment;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HomeworkQualityTest extends HomeworkTestCase {

    /** The quality statistics of each homework of a class: grades, and who did not hand in. */
    @Test
    public void showsQualityStatisticsPerHomework() {
        MainActivity main = openHomework();
        tap(main, "作业质量");
        RecyclerView list = waitFor(main, HomeworkStatisticsSingleClassFragment.class).getView().findViewById(R.id.recycler_view);
        // At least three homework rows must be bound before they are looked up by content.
        idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        View graded = row(list, "抄写生字两遍。");
        assertNotNull(graded);
        // 赵六 is listed on this graded homework as not handed in, and the button offers viewing
        // rather than registering.
        assertTrue(shows(graded, "赵六"));
        assertEquals("质量查看", ((TextView) graded.findViewById(R.id.item_btn_action)).getText().toString());
        RecyclerView grades = graded.findViewById(R.id.item_rv_attachment);
        // Each grade cell pairs a grade with a count text, such as A with "2人".
        assertEquals("2人", countOf(grades, "A"));
        assertEquals("1人", countOf(grades, "B"));
        View open = row(list, "口算题卡第3页。");
        // Homework with no grades shows 无人缺交, and its button offers registering.
        assertTrue(shows(open, "无人缺交"));
        assertEquals("质量登记", ((TextView) open.findViewById(R.id.item_btn_action)).getText().toString());

        // The next class's page shows that class's homework.
        tap(main, "七年级(1)班");
        idleUntil(() -> {
            // Every statistics page that has a view is searched, because the tapped class's page
            // is only one of several fragments.
            for (HomeworkStatisticsSingleClassFragment page : pages(main)) {
                if (shows(page.getView(), "完成课本习题2.1。")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Register the grades of one homework for every student of the class; the statistics follow. */
    @Test
    public void registersQualityGrades() {
        MainActivity main = openHomework();
        tap(main, "作业质量");
        RecyclerView list = waitFor(main, HomeworkStatisticsSingleClassFragment.class).getView().findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        // This homework's grades are stored under workid hw2, as the query below shows.
        row(list, "口算题卡第3页。").findViewById(R.id.item_btn_action).performClick();
        idleUntil(() -> fragment(main, RegisterWorkQualityDialogFragment.class) != null);
        View dialog = fragment(main, RegisterWorkQualityDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("质量登记", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView students = dialog.findViewById(R.id.recycler_view);
        idleUntil(() -> students.getAdapter().getItemCount() == 6);
        // For 李四 (st2), btn_level3 is stored as B+. For 赵六 (st4), btn_level5 is stored as the
        // empty level. Students left untouched are stored as A.
        row(students, "李四").findViewById(R.id.btn_level3).performClick();
        idleUntil(() -> true);
        row(students, "赵六").findViewById(R.id.btn_level5).performClick();
        idleUntil(() -> true);
        dialog.findViewById(R.id.btn_ok).performClick();
        toastIs("提交成功");

        Map<String, String> levels = new HashMap<>();
        for (JSONObject q : server().getStore().rows("qualities", "workid", "hw2")) {
            levels.put(q.getString("studentid"), q.getString("level"));
        }
        // One row is written for each of the six students, not only for the two whose grade was
        // changed.
        assertEquals(6, levels.size());
        assertEquals("B+", levels.get("st2"));
        assertEquals("", levels.get("st4"));
        assertEquals("A", levels.get("st1"));
        // The statistics page reloads: the homework now shows its grades and who missed it.
        idleUntil(() -> shows(row(list, "口算题卡第3页。"), "赵六"));
        View done = row(list, "口算题卡第3页。");
        assertEquals("质量查看", ((TextView) done.findViewById(R.id.item_btn_action)).getText().toString());
        // 4 = 6 students minus 李四, who is B+, minus 赵六, who has the empty level and is listed as
        // not handed in.
        assertEquals("4人", countOf(done.findViewById(R.id.item_rv_attachment), "A"));
        assertEquals("1人", countOf(done.findViewById(R.id.item_rv_attachment), "B+"));

        // A touch beside the form closes it.
        View background = dialog.findViewById(R.id.background);
        // A synthetic ACTION_DOWN at (1, 1), with zero down and event times and no meta state, is
        // sent straight to the background view.
        background.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleUntil(() -> fragment(main, RegisterWorkQualityDialogFragment.class) == null);

        // Viewing graded homework shows the grades given, missing hand-ins included; a change keeps the others.
        row(list, "抄写生字两遍。").findViewById(R.id.item_btn_action).performClick();
        idleUntil(() -> fragment(main, RegisterWorkQualityDialogFragment.class) != null);
        View view = fragment(main, RegisterWorkQualityDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("质量查看", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView graded = view.findViewById(R.id.recycler_view);
        // The dialog's view model is the activity's: wait for this homework's rows (李四 had B), not the last dialog's.
        int white = android.support.v4.content.ContextCompat.getColor(main, R.color.white);
        // A white btn_level4 text on 李四's row is taken as his earlier B being selected. That shows
        // the rows belong to hw3 and not to hw2 from the previous dialog.
        idleUntil(() -> graded.getAdapter().getItemCount() == 6
                && ((TextView) row(graded, "李四").findViewById(R.id.btn_level4)).getCurrentTextColor() == white);
        // btn_level1 is stored as A+, as the wait below checks.
        row(graded, "李四").findViewById(R.id.btn_level1).performClick();
        idleUntil(() -> true);
        view.findViewById(R.id.btn_ok).performClick();
        // No toast is checked here, so the test waits on the store until st2's level for hw3
        // changes.
        idleUntil(() -> "A+".equals(levelOf("hw3", "st2")));
        // The others keep their earlier values: st4 stays empty and st1 stays A.
        assertEquals("", levelOf("hw3", "st4"));
        assertEquals("A", levelOf("hw3", "st1"));
    }

    /**
     * Returns the level of the first quality row for that homework and student, or null when there
     * is none.
     */
    private String levelOf(String workId, String studentId) {
        for (JSONObject q : server().getStore().rows("qualities", "workid", workId)) {
            if (studentId.equals(q.getString("studentid"))) {
                return q.getString("level");
            }
        }
        return null;
    }

    /**
     * Statistics pages can sit inside child fragment managers, so they are gathered by a recursive
     * walk from the activity's manager.
     */
    private static java.util.List<HomeworkStatisticsSingleClassFragment> pages(MainActivity main) {
        java.util.List<HomeworkStatisticsSingleClassFragment> out = new java.util.ArrayList<>();
        collectPages(main.getSupportFragmentManager(), out);
        return out;
    }

    private static void collectPages(android.support.v4.app.FragmentManager fm, java.util.List<HomeworkStatisticsSingleClassFragment> out) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f instanceof HomeworkStatisticsSingleClassFragment && f.getView() != null) {
                out.add((HomeworkStatisticsSingleClassFragment) f);
            }
            // Null entries from getFragments are skipped before recursing into a fragment's child
            // manager.
            if (f != null) {
                collectPages(f.getChildFragmentManager(), out);
            }
        }
    }

    /**
     * Only the grade cells that are currently attached are scanned. The result is null when no
     * cell shows that grade.
     */
    private static String countOf(RecyclerView grades, String grade) {
        for (int i = 0; i < grades.getChildCount(); i++) {
            View cell = grades.getChildAt(i);
            if (grade.equals(((TextView) cell.findViewById(R.id.item_tv_quality_grade)).getText().toString())) {
                return ((TextView) cell.findViewById(R.id.item_tv_quality_count)).getText().toString();
            }
        }
        return null;
    }
}
