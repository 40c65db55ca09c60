/*
 * Checks the evaluation-statistics tab: the weekly student ranking with week stepping, one
 * student's performance dialog, and the class's week view with its pie and records. The tests read
 * the week label through week() and tap the prev and next buttons. After each step they wait until
 * the label and a row's score match together, because the step reloads data from the stub server.
 * Extra events are added with addEvent() before the tab opens.
 */
package com.syvitor.smartclass.classevaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.syvitor.smartclass.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 评价统计: students' week statistics, one student's performance, class statistics. */
public class ClassEvaluateStatisticsTest extends ClassEvaluateTestCase {

    /**
     * Reads a shown TextView by id; view() returns null when no shown view has that id, so callers
     * check for null first while the screen is still building.
     */
    private static String week(View root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** The class's students ranked for the current week; the week moves back and forth. */
    @Test
    public void showsStudentsWeekStatisticsAndMovesBetweenWeeks() {
        View root = open("评价统计");
        int label = R.id.class_evaluate_statistics_student_week_number;
        // The label is read only once view() finds it, and the wait ends when the current week's
        // label and the first student's row are both up.
        idleUntil(() -> shows(root, "张三") && view(root, label) != null && week(root, label).equals("第6周"));
        assertTrue(joinedTexts(row(root, "张三")).contains("103"));
        assertTrue(joinedTexts(row(root, "王五")).contains("101"));

        tap(root, R.id.class_evaluate_statistics_student_btn_prev);
        // Stepping back reloads the ranking, so the wait checks both the label and the row's new
        // score.
        idleUntil(() -> week(root, label).equals("第5周") && joinedTexts(row(root, "张三")).contains("100"));
        tap(root, R.id.class_evaluate_statistics_student_btn_next);
        idleUntil(() -> week(root, label).equals("第6周") && joinedTexts(row(root, "张三")).contains("103"));
        tap(root, R.id.class_evaluate_statistics_student_btn_next);
        idleUntil(() -> week(root, label).equals("第7周") && joinedTexts(row(root, "张三")).contains("100"));

        clickText(root, "七年级(1)班");
        idleUntil(() -> shows(root, "刘洋") && joinedTexts(row(root, "刘洋")).contains("102"));
    }

    /** One student's score, project pie, weekly trend and event history, 15 events a page. */
    @Test
    public void inspectsOneStudentsPerformance() {
        addEvent("c1", "st1", "o4", -2, "", "2020-02-11 08:00:00");
        // Fifteen +1 events on days 12 to 26 (10 + i for i = 2..16) plus the -2 event above make
        // 16 added events. With the student's seeded events they give the 18 history rows awaited
        // below, more than one page of 15.
        for (int i = 2; i <= 16; i++) addEvent("c1", "st1", "o3", 1, "", "2020-02-" + (10 + i) + " 08:00:00");
        View root = open("评价统计");
        idleUntil(() -> shows(root, "张三"));
        row(root, "张三").performClick();
        // The wait ends on a text inside the dialog content, not on any dialog, because a loading
        // dialog may be up over it and dialogRoot() passes over such dialogs.
        idleUntil(() -> dialog() != null && dialog().isShowing() && shows(dialogRoot(), "20260101"));
        View d = dialogRoot();
        assertTrue(shows(d, "张三"));
        assertTrue(((CircleProgressView) view(d, R.id.student_performance_cpv_score)).getText().startsWith("103"));
        PieData pie = ((PieChart) view(d, R.id.student_performance_pie_chart)).getData();
        assertEquals(2, pie.getDataSet().getEntryCount()); // 课堂纪律, 卫生
        LineChart trend = view(d, R.id.student_performance_line_chart);
        assertEquals(2, trend.getData().getDataSetCount());
        assertEquals(6, trend.getData().getDataSets().get(1).getEntryCount());

        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) view(d, R.id.student_performance_rv_history)).getAdapter();
        // the list sits in the dialog's scroll view: all rows are laid out, so the next page follows at once
        idleUntil(() -> adapter.getData().size() == 18 && shows(d, "课堂纪律"));
        // The stored float score -2 is shown as "-2.0".
        assertTrue(joinedTexts(row(d, "2020-02-11 08:00:00")).contains("-2.0"));
    }

    /** The class's week: project pie (top five) and the week's records. */
    @Test
    public void showsClassWeekStatisticsAndRecords() {
        String today = com.syvitor.smartclass.stubserver.Store.today();
        for (int i = 1; i <= 6; i++) {
            // Six events under distinct project names give the chart more projects than the five
            // it keeps.
            addEvent("c1", "st5", "o3", 1, "", today + " 06:0" + i + ":00").put("projectname", "项目" + i);
        }
        View root = open("评价统计");
        clickText(root, "班级统计");
        // The week's statistics and its records come by separate requests.
        idleUntil(() -> view(root, R.id.tv_week) != null && week(root, R.id.tv_week).equals("第6周") && shows(root, "备注：课堂积极")
                && ((PieChart) view(root, R.id.chart)).getData() != null);
        assertTrue(joinedTexts(row(root, "备注：课堂积极")).contains("【课堂纪律】认真听讲"));
        PieData pie = ((PieChart) view(root, R.id.chart)).getData();
        assertEquals(5, pie.getDataSet().getEntryCount());
        assertEquals("课堂纪律", pie.getDataSet().getEntryForIndex(0).getLabel());

        tap(root, R.id.btn_prev);
        // The earlier week has no record with that remark, so its absence shows the records
        // reloaded.
        idleUntil(() -> week(root, R.id.tv_week).equals("第5周") && !shows(root, "备注：课堂积极"));
        tap(root, R.id.btn_next);
        tap(root, R.id.btn_next); // the current week is the last
        idleUntil(() -> week(root, R.id.tv_week).equals("第6周") && shows(root, "备注：课堂积极"));
    }
}
