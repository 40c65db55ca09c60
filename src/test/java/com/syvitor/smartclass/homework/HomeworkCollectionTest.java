/*
 * Tests the flow for recording homework that was not handed in, from both the published-homework
 * list and a class's home page, and the later review and revoking of those records. Each test
 * drives MainActivity by clicking views found by id or text. It waits for fragments and list rows
 * to appear, then checks the toasts and the rows the test server's store holds in missRecords. The
 * steps depend on what that store holds: homework hw1, students 李四 (st2) and 赵六, and record mr1.
 */
package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.fragment.ClassHomeFragment;
import com.syvitor.smartclass.fragment.HomeworkCollectionHistoryFragment;
import com.syvitor.smartclass.fragment.HomeworkPublishHistoryFragment;
import com.syvitor.smartclass.fragment.RegisterHomeworkNotHandInDialogFragment;
import com.syvitor.smartclass.fragment.ShowSubjectHomeworkDialogFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeworkCollectionTest extends HomeworkTestCase {

    /** From a published homework, record the students of its class who did not hand it in. */
    @Test
    public void recordsStudentsWhoDidNotHandIn() {
        MainActivity main = openHomework();
        // waitFor returns only once the fragment has a view, so getView() can be dereferenced here
        // without a null check.
        RecyclerView list = waitFor(main, HomeworkPublishHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        // Until the reply arrives, position 0 holds the list's empty view.
        idleUntil(() -> list.getLayoutManager().findViewByPosition(0) != null
                && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_btn_action) != null);
        // Position 0 is the newest published homework. Its action button opens the not-handed-in
        // dialog for that homework.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_btn_action).performClick();
        idleUntil(() -> fragment(main, RegisterHomeworkNotHandInDialogFragment.class) != null);
        // The dialog has its own window, so its widgets are looked up from that window's decor
        // view, not from the activity's.
        View dialog = fragment(main, RegisterHomeworkNotHandInDialogFragment.class).getDialog().getWindow().getDecorView();
        RecyclerView students = dialog.findViewById(R.id.recyclerview);
        // The list must settle at exactly 7 students. 刘洋 must not be among them.
        idleUntil(() -> students.getAdapter().getItemCount() == 7);
        assertTrue(row(students, "赵六") != null && !shows(students, "刘洋"));

        // Submitting with no student selected must be refused with a toast. This is why the store
        // later holds only one record, not two.
        dialog.findViewById(R.id.btn_ok).performClick();
        toastIs("请选择缺交学生");
        // Only 李四 is selected, so exactly one record for hw1 is expected below.
        row(students, "李四").performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        toastIs("提交成功");

        // The record's studentid of st2 shows that the row labelled 李四 carries the id st2 in the
        // store.
        List<JSONObject> records = server().getStore().rows("missRecords", "workid", "hw1");
        assertEquals(1, records.size());
        assertEquals("st2", records.get(0).getString("studentid"));
        // The dialog must close by itself after a successful submit.
        idleUntil(() -> fragment(main, RegisterHomeworkNotHandInDialogFragment.class) == null);
    }

    /** A class's home page shows today's homework of one subject, with its attachment. */
    @Test
    public void showsTodaysHomeworkOfOneSubject() {
        MainActivity main = signIn();
        ClassHomeFragment home = openClassHome(main);
        RecyclerView grid = home.getView().findViewById(R.id.rvHomework);
        // Waiting for exactly one 语文 cell ensures that tap, which takes the first match, hits the
        // subject cell.
        idleUntil(() -> grid.getChildCount() > 0 && allShown(grid, "语文").size() == 1);
        // The grid shows the subjects before their homework has arrived; until then a tap opens nothing.
        idleUntil(() -> {
            // The tap is repeated inside the wait because early taps open nothing until the
            // homework data arrives.
            tap(grid, "语文");
            return fragment(main, ShowSubjectHomeworkDialogFragment.class) != null;
        });
        View dialog = fragment(main, ShowSubjectHomeworkDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("语文", ((TextView) dialog.findViewById(R.id.tvSubject)).getText().toString());
        // The content and the attachment name arrive after the dialog opens, so they are waited
        // for rather than asserted at once.
        idleUntil(() -> shows(dialog, "背诵课文《春晓》，完成练习册第5页。") && shows(dialog, "练习.docx"));
        // LocalDate.toString gives the ISO form, for example 2026-01-05, so the dialog must show
        // today's date in that format.
        assertTrue(shows(dialog, java.time.LocalDate.now().toString()));
        // Its button records the students who did not hand it in.
        dialog.findViewById(R.id.item_btn_action).performClick();
        idleUntil(() -> fragment(main, RegisterHomeworkNotHandInDialogFragment.class) != null);
    }

    /** The missing-homework records, and revoking one. */
    @Test
    public void reviewsAndRevokesMissingHomeworkRecords() {
        MainActivity main = openHomework();
        tap(main, "收缴作业");
        RecyclerView list = waitFor(main, HomeworkCollectionHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        // Exactly one 赵六 means the list holds one missing-homework record before it is revoked.
        idleUntil(() -> allShown(list, "赵六").size() == 1);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row must show 20260104, the subject, the homework content, and yesterday's date.
        assertTrue(shows(row, "20260104"));
        assertTrue(shows(row, "语文"));
        assertTrue(shows(row, "抄写生字两遍。"));
        assertTrue(shows(row, java.time.LocalDate.now().minusDays(1).toString()));

        // Revoking asks for confirmation first, so confirm() must run before the success toast
        // appears.
        row.findViewById(R.id.btn_revoke).performClick();
        confirm();
        toastIs("操作成功");
        // The store must no longer hold record mr1 after a successful revoke.
        assertNull(server().getStore().find("missRecords", "recordid", "mr1"));
        // The list must refresh and drop the revoked row without any further action from the test.
        idleUntil(() -> allShown(list, "赵六").isEmpty());
    }
}
