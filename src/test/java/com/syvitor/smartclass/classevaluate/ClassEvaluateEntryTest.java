/*
 * Tests the performance-entry page of the class evaluation screen. Covered are recording an event
 * for picked students, keeping each rule item's remark, keeping this form's rule picks apart from
 * the school-evaluation form, and searching the student picker. Browsing and revoking the
 * teacher's own records are tested as well. The tests use helpers inherited from
 * ClassEvaluateTestCase to reach views by id or shown text. They wait with idleUntil, because data
 * arrives asynchronously, and check what the school server kept through server().getStore().
 */
package com.syvitor.smartclass.classevaluate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 表现录入: event entry and my entry records with revoke. */
public class ClassEvaluateEntryTest extends ClassEvaluateTestCase {

    /**
     * Opens the page and switches to event entry. It returns once the student list shows its add
     * button, so callers can tap that button right away.
     */
    private View entryForm() {
        View root = open("表现录入");
        clickText(root, "事件录入");
        idleUntil(() -> view(root, R.id.rvStudent) != null && view(view(root, R.id.rvStudent), R.id.item_btn_add) != null);
        return root;
    }

    /** Students, a rule item with score and remark, an uploaded photo and the time reach the server. */
    @Test
    public void recordsAnEventForPickedStudents() throws Exception {
        View root = entryForm();
        // With nothing picked, submitting fails first on the missing student.
        tap(root, R.id.btnSubmit);
        toastIs("请先选择学生");

        tap(view(root, R.id.rvStudent), R.id.item_btn_add);
        idleUntil(() -> shows(dialogRoot(), "张三"));
        row(dialogRoot(), "张三").performClick();
        tap(dialogRoot(), R.id.dialog_classevaluate_picker_student_ok);
        idleUntil(() -> shows(view(root, R.id.rvStudent), "张三"));
        tap(root, R.id.btnSubmit);
        // With a student picked, the next check is the missing rule item.
        toastIs("请选择表现项目");

        tap(root, R.id.pickerRule);
        idleUntil(() -> shows(dialogRoot(), "认真听讲"));
        row(dialogRoot(), "认真听讲").performClick();
        tap(dialogRoot(), R.id.btnOk);
        View rules = view(root, R.id.rvRule);
        // Picking an item lists it together with its group name, the name shown as "【课堂纪律】认真听讲" in
        // the records.
        idleUntil(() -> shows(rules, "认真听讲") && shows(rules, "课堂纪律"));
        // One tap of the plus button brings the item's score to 2.5, the score later expected in
        // the stored event.
        tap(rules, R.id.image_superadd_score);
        idleUntil(() -> shows(rules, "2.5"));
        ((EditText) view(rules, R.id.edit_eval_tips)).setText("回答问题积极");

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo1.jpg");
        // Four known bytes, which are compared later with the bytes the server stored.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        View addCell = view(view(rules, R.id.recycler_view), R.id.item_attachment_pic);
        while (!(addCell.getParent() instanceof RecyclerView)) addCell = (View) addCell.getParent();
        addCell.performClick();
        // A one-element array lets the lambda store the captured result, since lambdas can only
        // assign into effectively final holders.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (pick[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        shadowOf(main).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The grid's adapter holds 2 items once the returned photo has been taken in.
        idleUntil(() -> view(rules, R.id.recycler_view) instanceof RecyclerView
                && ((RecyclerView) view(rules, R.id.recycler_view)).getAdapter().getItemCount() == 2);

        tap(root, R.id.btnEventDate);
        // The date-time dialog is ready once its 5 NumberPickers are present. Its confirm button
        // is found by the tag "submit".
        idleUntil(() -> dialog().isShowing() && all(dialogRoot(), android.widget.NumberPicker.class).size() == 5);
        for (View b : all(dialogRoot(), Button.class)) if ("submit".equals(b.getTag())) b.performClick();
        idleUntil(() -> !dialog().isShowing());
        String shown = ((Button) view(root, R.id.btnEventDate)).getText().toString();
        // The button shows "yyyy-MM-dd HH:mm" followed by a weekday. substring(0, 16) keeps only
        // the date and time, which the stored operatetime must start with.
        assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d 周."));
        String time = shown.substring(0, 16);
        // Counting first shows that the submission adds exactly one event.
        int before = server().getStore().table("events").size();
        tap(root, R.id.btnSubmit);
        confirm("确认提交？");
        toastIs("提交成功");

        // The newest of t1's events is the last matching row.
        List<JSONObject> made = server().getStore().rows("events", "operatorid", "t1");
        JSONObject e = made.get(made.size() - 1);
        assertEquals(before + 1, server().getStore().table("events").size());
        assertEquals("st1", e.getString("studentid"));
        assertEquals("c1", e.getString("classid"));
        assertEquals("o1", e.getString("optionid"));
        assertEquals(2.5f, e.getFloatValue("score"), 0.001f);
        assertEquals("回答问题积极", e.getString("remark"));
        assertTrue(e.getString("operatetime").startsWith(time));
        String url = e.getJSONArray("images").getJSONObject(0).getString("url");
        assertTrue(url, url.startsWith(server().getBaseUrl()));
        // The file id is the path segment after "files/". For a URL of the form base +
        // "files/f9/photo1.jpg", removing the prefix leaves "f9/photo1.jpg", and removing
        // everything from "/" on leaves "f9".
        String fid = url.substring(server().getBaseUrl().length() + "files/".length()).replaceAll("/.*", "");
        assertTrue(Arrays.equals(new byte[]{1, 2, 3, 4}, server().getStore().files.get(fid).bytes));
        // the form starts over
        idleUntil(() -> !shows(view(root, R.id.rvStudent), "张三") && !shows(root, "认真听讲"));
        // the event shows in my records and moves the student's week score (103 + 2.5)
        tap(root, R.id.btn_tab_home);
        // Leaving the tab and coming back reloads the page, so the new record appears in the list.
        tap(root, R.id.btn_tab_performance);
        await(root, "备注：回答问题积极");
        clickText(root, "评价统计");
        idleUntil(() -> shows(root, "张三") && joinedTexts(row(root, "张三")).contains("105.5"));
    }

    /** Each rule item keeps the remark typed for it, also when the +/− buttons redraw the rows. */
    @Test
    public void keepsEachRuleItemsOwnRemark() {
        View root = entryForm();
        tap(view(root, R.id.rvStudent), R.id.item_btn_add);
        idleUntil(() -> shows(dialogRoot(), "张三"));
        row(dialogRoot(), "张三").performClick();
        tap(dialogRoot(), R.id.dialog_classevaluate_picker_student_ok);
        idleUntil(() -> shows(view(root, R.id.rvStudent), "张三"));
        tap(root, R.id.pickerRule);
        String[][] items = {{"认真听讲", "o1"}, {"说话打闹", "o2"}};
        // Waits for the item list to load before picking from it.
        await(dialogRoot(), "说话打闹");
        for (String[] item : items) row(dialogRoot(), item[0]).performClick();
        tap(dialogRoot(), R.id.btnOk);
        RecyclerView rules = view(root, R.id.rvRule);
        idleUntil(() -> shows(rules, "说话打闹"));
        for (String[] item : items) {
            tap(row(rules, item[0]), R.id.image_superadd_score);
            // Tapping plus redraws the rows. Waiting for the animator ensures the remark goes into
            // the row that stays on screen, not one being replaced.
            idleUntil(() -> !rules.getItemAnimator().isRunning());
            ((EditText) view(row(rules, item[0]), R.id.edit_eval_tips)).setText("备注" + item[0]);
        }
        tap(root, R.id.btnSubmit);
        confirm("确认提交？");
        toastIs("提交成功");
        for (String[] item : items) {
            // For each option id, its newest event holds the remark typed for that item.
            List<JSONObject> made = server().getStore().rows("events", "optionid", item[1]);
            assertEquals("备注" + item[0], made.get(made.size() - 1).getString("remark"));
        }
    }

    /** The rule items picked in the school-evaluation form stay out of this form, and the other way round. */
    @Test
    public void takesOnlyThePicksOfItsOwnRulePicker() {
        View root = entryForm();
        // The school-evaluation tab reuses the same root, so its entry form is reached the same
        // way.
        click(main, R.id.btn_tab_evaluate);
        clickText(root, "事件录入");
        tap(view(root, R.id.rvClass), R.id.item_btn_add);
        clickText(dialogRoot(), "一年级(1)班");
        tap(dialogRoot(), R.id.btnOk);
        tap(root, R.id.ibtnPickerRule);
        clickText(dialogRoot(), "未佩戴红领巾");
        tap(dialogRoot(), R.id.btnOk);
        await(root, "未佩戴红领巾");

        click(main, R.id.btn_tab_performance);
        clickText(root, "事件录入");
        tap(root, R.id.pickerRule);
        clickText(dialogRoot(), "认真听讲");
        tap(dialogRoot(), R.id.btnOk);
        await(root, "认真听讲");
        // The pick from the school-evaluation form does not appear here.
        assertFalse(shows(root, "未佩戴红领巾"));

        click(main, R.id.btn_tab_evaluate);
        clickText(root, "事件录入");
        await(root, "未佩戴红领巾");
        // Coming back to the school-evaluation form shows its own pick and not this form's.
        assertFalse(shows(root, "认真听讲"));
    }

    /** The picker lists the checked class's students and searches them by name or number. */
    @Test
    public void picksStudentsOfTheCheckedClassWithSearch() {
        View root = entryForm();
        // Checking another class makes the picker list only that class's students.
        clickText(view(root, R.id.rvClass), "七年级(1)班");
        tap(view(root, R.id.rvStudent), R.id.item_btn_add);
        idleUntil(() -> shows(dialogRoot(), "刘洋"));
        assertFalse(shows(dialogRoot(), "张三"));
        // Before a tap, a row has no check mark view.
        assertNull(view(row(dialogRoot(), "刘洋"), R.id.iv_check));

        EditText search = view(dialogRoot(), R.id.dialog_classevaluate_picker_student_et_search_content);
        search.setText("何");
        idleUntil(() -> shows(dialogRoot(), "何静") && !shows(dialogRoot(), "刘洋"));
        // Search matches the student number as well as the name.
        search.setText("20260303");
        idleUntil(() -> shows(dialogRoot(), "高飞") && !shows(dialogRoot(), "何静"));
        row(dialogRoot(), "高飞").performClick();
        idleUntil(() -> view(row(dialogRoot(), "高飞"), R.id.iv_check) != null);
        // Clearing the search brings the full list back and keeps the selection.
        search.setText("");
        idleUntil(() -> shows(dialogRoot(), "刘洋"));
        tap(dialogRoot(), R.id.dialog_classevaluate_picker_student_ok);

        View students = view(root, R.id.rvStudent);
        await(students, "高飞");
        // Only the selected student is added to the form.
        assertFalse(shows(students, "刘洋"));
        // removing the student again
        tap(row(students, "高飞"), R.id.item_iv_delete);
        idleUntil(() -> !shows(view(root, R.id.rvStudent), "高飞"));
    }

    /** My entry records per class, newest first, 15 a page. */
    @Test
    public void browsesMyEntryRecordsPerClassWithPaging() {
        for (int i = 1; i <= 16; i++) {
            // Adds 16 records in class c1, each a day later than the one before.
            addEvent("c1", "st6", "o3", 1, "补记" + i, "2020-01-" + (10 + i) + " 08:00:00");
        }
        View root = open("表现录入");
        RecyclerView list = view(root, R.id.recyclerView);
        idleUntil(() -> shows(root, "备注：课堂积极"));
        assertTrue(shows(root, "张三(20260101)"));
        assertTrue(shows(root, "【课堂纪律】认真听讲"));
        assertFalse(shows(root, "上课说话")); // entered by another teacher
        assertTrue(joinedTexts(row(root, "备注：作业未交")).contains("-1分"));
        // The first page holds 15 records.
        assertEquals(15, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the end loads the next page. A total of 19 means 16 added plus 3 earlier
        // records, so the second page brings 4.
        idleUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 19);
        list.scrollToPosition(18);
        // The earliest added record comes last (position 18), because the list is newest first.
        // The test waits until that row's text is bound.
        idleUntil(() -> shows(root, "备注：补记1") && text(root, "备注：补记1").getText().toString().equals("备注：补记1"));

        // Choosing another class reloads the list with that class's records.
        clickText(root, "七年级(1)班");
        idleUntil(() -> shows(root, "刘洋(20260301)"));
    }

    /** Revoking one of my entry records; a refusal shows the server's message. */
    @Test
    public void revokesOneOfMyEntryRecords() {
        View root = open("表现录入");
        idleUntil(() -> shows(root, "备注：课堂积极"));
        tap(row(root, "备注：课堂积极"), R.id.tv_revoke);
        confirm("确认撤销该记录?");
        toastIs("操作成功");
        idleUntil(() -> !shows(root, "备注：课堂积极"));
        // The revoked event ev1 is deleted on the server, and its row leaves the list.
        assertNull(server().getStore().find("events", "eventid", "ev1"));

        // a record already gone on the server: the server's message shows, the row stays
        server().getStore().remove("events", server().getStore().find("events", "eventid", "ev3"));
        // ev3 is already gone on the server, so revoking it is refused.
        tap(row(root, "【作业完成】按时完成"), R.id.tv_revoke);
        confirm("确认撤销该记录?");
        toastIs("记录不存在");
        // After a refusal the row stays in the list.
        assertTrue(shows(root, "【作业完成】按时完成"));
    }
}
