/*
 * Robolectric tests that drive the school-evaluation screens of the main window and check them
 * against rows in the test server's store. Each test seeds or edits store tables such as
 * schoolRecords and schoolAppeals directly, opens a side-menu entry through openMenu, then works
 * the lists, pickers and dialogs by view id or shown text. It asserts on both what the screen
 * shows and the rows the app wrote back. Small helpers here move record times into the current
 * cycle, count adapter data, answer the photo picker's result request, and find and fetch the page
 * a WebView loaded. Waits go through idleUntil, so asynchronous loads finish before each
 * assertion.
 */
package com.syvitor.smartclass.schoolevaluate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.fragment.ClassEvaluateEntryFragment;
import com.syvitor.smartclass.fragment.EvaluatePickerClassDialogFragment;
import com.syvitor.smartclass.fragment.EvaluatePickerRuleDialogFragment;
import com.syvitor.smartclass.fragment.EvaluatePickerStudentDialogFragment;
import com.syvitor.smartclass.fragment.PrimarySchoolEvaluateOperateRecordFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateAppealListFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateClassDetailSchoolFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateClassDetailUserFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateDeductionDetailDialogFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateOperateEditFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateOperateRecordFragment;
import com.syvitor.smartclass.fragment.SchoolSystemLookFragment;
import com.syvitor.smartclass.stubserver.Store;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import at.grabner.circleprogress.CircleProgressView;
import q.rorbin.verticaltablayout.VerticalTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolEvaluateTest extends SchoolEvaluateTestBase {

    /**
     * Formats the moment m minutes before now with the same pattern the store's time fields are
     * read with, e.g. m = 5 at 10:00:00 gives 09:55:00 of today.
     */
    private static String minutesAgo(int m) {
        return LocalDateTime.now().minusMinutes(m).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** All seeded school records moved to now, so they count in the current cycle whatever the date. */
    private void recordsNow() {
        int m = 0;
        // m += 5 is evaluated before each call, so the first row gets 5 minutes ago, the second
        // 10, and so on; rows later in the store become older.
        for (JSONObject r : server().getStore().rows("schoolRecords", null, null)) r.put("recordtime", minutesAgo(m += 5));
    }

    private static int count(RecyclerView rv) {
        // Reads the adapter's data list rather than getItemCount, so the load-more footer is not
        // counted; a list can then report 15 while a 16th row, the footer, still exists.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Answers the picker the app started for a result with these files, as the picker would. */
    private void pickPhotos(String... paths) {
        // A one-element array lets the wait lambda hand the captured request back out, since a
        // lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes the entry off the queue, so polling until it is
        // non-null yields the first for-result start the app made.
        idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        // The result carries the file paths under Matisse's selection key, in the order given.
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(paths)));
        // Replaying the result against the recorded intent lets the app match it to the request it
        // made.
        shadowOf(main).receiveResult(started[0].intent, Activity.RESULT_OK, data);
        idleUntil(() -> true);
    }

    @Test
    public void recordsOfBothSectionsShowWithPhotosAndPages() {
        JSONArray records = server().getStore().table("schoolRecords");
        for (int i = 0; i < 16; i++) {
            // Every clone copies the second seeded record, so all 16 land in the same class and
            // section as it.
            JSONObject r = (JSONObject) records.getJSONObject(1).clone();
            r.put("recordid", "x" + i);
            r.put("remark", "第" + i + "条");
            // i = 15 gets 40 * 24 * 60 = 57600 minutes, 40 days back; the others get 60 to 74
            // minutes back, so clone x0 is the newest and x15 the oldest.
            r.put("recordtime", minutesAgo(i == 15 ? 40 * 24 * 60 : 60 + i)); // the last one from weeks ago
            r.put("images", new JSONArray());
            records.add(r);
        }
        // records.size() - 16 is the index of clone x0, the newest row, which therefore is the
        // only one with an attachment.
        records.getJSONObject(records.size() - 16).put("images", JSONArray.parseArray("[{\"url\":\"" + server().getStore().baseUrl + "files/seed/evidence2.png\"}]"));
        openMenu("校管班");
        RecyclerView primary = list(root(PrimarySchoolEvaluateOperateRecordFragment.class), R.id.recyclerView);
        // The first page holds 15 of the 17 rows in this section (the seeded record plus 16
        // clones).
        idleUntil(() -> count(primary) == 15);
        View newest = row(primary, 0);
        assertTrue(shows(newest, "一年级(2)班") && shows(newest, "【卫生】教室脏乱") && shows(newest, "-3分"));
        assertEquals(1, ((RecyclerView) newest.findViewById(R.id.item_rv_attachment)).getAdapter().getItemCount());
        row(primary, 15); // the footer asks for the next page
        // After the second page both the seeded record and the old clone x15 are listed, the
        // latter last.
        idleUntil(() -> count(primary) == 17);
        assertTrue(shows(row(primary, 16), "第15条"));

        tab("初中部事件记录");
        RecyclerView junior = list(root(SchoolEvaluateOperateRecordFragment.class), R.id.recyclerView);
        // The junior section's list comes from its own fragment and holds only the single seeded
        // junior record.
        idleUntil(() -> count(junior) == 1);
        assertTrue(shows(row(junior, 0), "七年级(1)班") && shows(row(junior, 0), "【课间纪律】走廊追跑"));
    }

    @Test
    public void revokingARecordRemovesItFromTheListAndTheServer() {
        openMenu("校管班");
        RecyclerView primary = list(root(PrimarySchoolEvaluateOperateRecordFragment.class), R.id.recyclerView);
        // The primary section starts with one seeded record, sr2, which is the row revoked here.
        idleUntil(() -> count(primary) == 1);
        clickIn(row(primary, 0), R.id.item_tv_delete);
        confirm();
        idleUntil(() -> count(primary) == 0);
        // The store lookup returning null proves the revoke reached the server, not just the list.
        assertEquals(null, record("sr2"));
    }

    // ---- the entry form with its class and rule pickers
    private View entryForm() {
        // The entry form sits under a tab of the same menu entry as the record lists.
        openMenu("校管班");
        tab("事件录入");
        return root(SchoolEvaluateOperateEditFragment.class);
    }

    private void pickClasses(View form, String... names) {
        RecyclerView classes = list(form, R.id.rvClass);
        // The class list always ends with an add row, so its last row holds the button that opens
        // the picker.
        clickIn(row(classes, count(classes) - 1), R.id.item_btn_add);
        RecyclerView picker = list(root(EvaluatePickerClassDialogFragment.class), R.id.recyclerView);
        idleUntil(() -> count(picker) > 0);
        for (String name : names) {
            // Each click toggles a class by its shown name; names absent from the picker make row
            // fail.
            row(picker, name).performClick();
        }
        clickIn(root(EvaluatePickerClassDialogFragment.class), R.id.btnOk);
        // Waiting for the dialog fragment to go ensures the form has taken the picks before the
        // caller inspects it.
        idleUntil(() -> fragment(EvaluatePickerClassDialogFragment.class) == null);
    }

    private View openRulePicker(View form) {
        clickIn(form, R.id.ibtnPickerRule);
        View picker = root(EvaluatePickerRuleDialogFragment.class);
        // The rule options load only after classes or students are chosen, so callers pick those
        // first.
        idleUntil(() -> count(list(picker, R.id.recyclerView)) > 0);
        return picker;
    }

    private void pickRules(View picker, String... options) {
        RecyclerView rules = list(picker, R.id.recyclerView);
        for (String option : options) row(rules, option).performClick();
        clickIn(picker, R.id.btnOk);
        // Rules are confirmed together, so each option named becomes one row of the form's rule
        // list.
        idleUntil(() -> fragment(EvaluatePickerRuleDialogFragment.class) == null);
    }

    @Test
    public void recordingAClassEventSendsScoreRemarkPhotosAndTime() {
        View form = entryForm();
        pickClasses(form, "一年级(1)班");
        pickRules(openRulePicker(form), "未佩戴红领巾");
        RecyclerView rules = list(form, R.id.rvRule);
        View rule = row(rules, 0);
        // A deduction shows a minus sign and one decimal; adding options show a plus sign, as the
        // later junior test checks.
        assertTrue(shows(rule, "仪容仪表") && shows(rule, "-2.0"));
        clickIn(rule, R.id.image_superadd_score); // whole points for this scheme (scored 2)
        ((EditText) row(rules, 0).findViewById(R.id.edit_eval_tips)).setText("三人未戴");
        RecyclerView strip = row(rules, 0).findViewById(R.id.recycler_view);
        // The strip's first cell is the add cell that starts the photo picker.
        row(strip, 0).performClick();
        pickPhotos(photo("a.png"), photo("b.png"), photo("c.png"));
        // Deleting one of three picked photos leaves two photos plus the add cell, matching the
        // two images sent later.
        clickIn(row(row(rules, 0).<RecyclerView>findViewById(R.id.recycler_view), 0), R.id.item_iv_delete);
        assertEquals(3, row(rules, 0).<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());

        clickIn(form, R.id.btnEventDate);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The date dialog's confirm button is found by its tag; taking the default date makes the
        // event today.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        String today = Store.today();
        assertTrue(((TextView) form.findViewById(R.id.btnEventDate)).getText().toString().startsWith(today));

        // The new record is appended, so it is read back at index before.
        int before = server().getStore().table("schoolRecords").size();
        clickIn(form, R.id.btnSubmit);
        idleUntil(() -> server().getStore().table("schoolRecords").size() == before + 1);
        JSONObject made = server().getStore().table("schoolRecords").getJSONObject(before);
        assertEquals("c1", made.getString("classid"));
        assertEquals("r1o1", made.getString("optionid"));
        // The scheme's default of 2 plus the one click on the add-score button is stored as a
        // deduction of -3.
        assertEquals(-3f, made.getFloatValue("score"), 0.001);
        assertEquals("三人未戴", made.getString("remark"));
        assertTrue(made.getString("recordtime").startsWith(today));
        assertEquals(2, made.getJSONArray("images").size());
        // Uploaded photos are stored with server file URLs, not the local cache paths.
        for (Object o : made.getJSONArray("images")) assertTrue(((JSONObject) o).getString("url").contains("/files/"));
        idleUntil(() -> "提交成功".equals(latestToast()));
        // A successful submit empties the rule list so the next entry starts clean.
        assertEquals(0, count(rules));
    }

    @Test
    public void entryFormChecksShowTheirMessages() {
        View form = entryForm();
        int before = server().getStore().table("schoolRecords").size();
        // The checks run in order: nothing chosen, rule picker before a class, then class but no
        // rule; none of them writes a row.
        clickIn(form, R.id.btnSubmit);
        assertEquals("请先选择违纪班级或学生", latestToast());
        clickIn(form, R.id.ibtnPickerRule);
        assertEquals("请先选择班级或学生", latestToast());
        pickClasses(form, "一年级(1)班");
        clickIn(form, R.id.btnSubmit);
        assertEquals("请选择违纪项目", latestToast());
        assertEquals(before, server().getStore().table("schoolRecords").size());
    }

    @Test
    public void classPickerGroupsClassesByGradeAndTheFormKeepsTheChosen() {
        View form = entryForm();
        RecyclerView classes = list(form, R.id.rvClass);
        // On an empty form the add row is the only row, so row 0 opens the picker.
        clickIn(row(classes, 0), R.id.item_btn_add);
        RecyclerView picker = list(root(EvaluatePickerClassDialogFragment.class), R.id.recyclerView);
        // The picker lists each grade as a header row followed by its classes: two grades of two
        // classes give six rows.
        idleUntil(() -> count(picker) == 6);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) shown.add(texts(row(picker, i)).get(0));
        assertEquals(Arrays.asList("一年级", "一年级(1)班", "一年级(2)班", "七年级", "七年级(1)班", "七年级(2)班"), shown);
        // Closing without a pick leaves the form unchanged before the real pick below.
        clickIn(root(EvaluatePickerClassDialogFragment.class), R.id.btnOk);
        pickClasses(form, "一年级(2)班", "七年级(2)班");
        // Two picks plus the trailing add row make three rows, in the order the picker lists them.
        idleUntil(() -> count(classes) == 3);
        assertTrue(shows(row(classes, 0), "一年级(2)班") && shows(row(classes, 1), "七年级(2)班"));
        clickIn(row(classes, 0), R.id.item_iv_delete);
        // Deleting a picked class leaves the other pick and the add row.
        assertEquals(2, count(classes));
        assertTrue(shows(row(classes, 0), "七年级(2)班"));
    }

    @Test
    public void studentPickerSearchesByNameAndTheFormTakesThePick() {
        View form = entryForm();
        // Switching to student events hides the class list and uses a separate student list with
        // its own add row.
        clickIn(form, R.id.btnStudentEvent);
        assertFalse(list(form, R.id.rvClass).isShown());
        RecyclerView students = list(form, R.id.rvStudent);
        clickIn(row(students, 0), R.id.item_btn_add);
        View picker = root(EvaluatePickerStudentDialogFragment.class);
        clickIn(picker, R.id.btnSearch);
        // An empty search is refused with a message and sends no query.
        assertEquals("请输入学生姓名或学号", latestToast());
        ((EditText) picker.findViewById(R.id.etSearchContent)).setText("张三");
        clickIn(picker, R.id.btnSearch);
        RecyclerView found = list(picker, R.id.recyclerView);
        idleUntil(() -> count(found) == 1);
        // A result row shows the student number and the name with the class in brackets.
        assertTrue(shows(row(found, 0), "20260101") && shows(row(found, 0), "张三(一年级(1)班)"));
        row(found, 0).performClick();
        clickIn(picker, R.id.btnOk);
        idleUntil(() -> count(students) == 2);
        assertTrue(shows(row(students, 0), "张三"));

        pickRules(openRulePicker(form), "表现优秀");
        int before = server().getStore().table("schoolRecords").size();
        clickIn(form, R.id.btnSubmit);
        idleUntil(() -> server().getStore().table("schoolRecords").size() == before + 1);
        // A student event is stored with the student's id rather than a class id.
        assertEquals("st1", server().getStore().table("schoolRecords").getJSONObject(before).getString("studentid"));

        // The next pick starts afresh: only the student chosen now joins the emptied form.
        idleUntil(() -> count(students) == 1);
        clickIn(row(students, 0), R.id.item_btn_add);
        View again = root(EvaluatePickerStudentDialogFragment.class);
        // The reopened picker starts with no results, so the earlier search does not carry over.
        assertEquals(0, count(list(again, R.id.recyclerView)));
        ((EditText) again.findViewById(R.id.etSearchContent)).setText("李四");
        clickIn(again, R.id.btnSearch);
        idleUntil(() -> count(list(again, R.id.recyclerView)) == 1);
        row(list(again, R.id.recyclerView), 0).performClick();
        clickIn(again, R.id.btnOk);
        idleUntil(() -> count(students) == 2);
        assertTrue(shows(row(students, 0), "李四"));
    }

    @Test
    public void rulePickerOffersTheSchemeOfTheChosenClassesSection() {
        View form = entryForm();
        // A junior class makes the picker offer the junior section's scheme.
        pickClasses(form, "七年级(1)班");
        View picker = openRulePicker(form);
        row(list(picker, R.id.recyclerView), "课间纪律");
        RecyclerView options = list(picker, R.id.recyclerView);
        // No option of the junior scheme may show a category of the primary scheme.
        for (int i = 0; i < count(options); i++) assertFalse(shows(row(options, i), "仪容仪表"));
        pickRules(picker, "走廊追跑", "文明礼让");
        RecyclerView rules = list(form, R.id.rvRule);
        assertEquals(2, count(rules));
        assertTrue(shows(row(rules, 0), "走廊追跑") && shows(row(rules, 0), "-2.0"));
        // Options are added to the form in the order clicked, each keeping its own sign.
        assertTrue(shows(row(rules, 1), "文明礼让") && shows(row(rules, 1), "+1.0"));

        // The class-performance form shares the picker's view model: it must get its class's projects.
        click(main, R.id.btn_tab_performance);
        idleUntil(() -> main.findViewById(R.id.vtl_class_evaluate_menu) != null);
        VerticalTabLayout menu = main.findViewById(R.id.vtl_class_evaluate_menu);
        // The loop clicks every tab titled with the performance-entry name and does nothing if
        // none exists.
        for (int i = 0; i < menu.getTabCount(); i++) if ("表现录入".equals(menu.getTabAt(i).getTitle().getContent())) menu.getTabAt(i).performClick();
        idleUntil(() -> true);
        tab("事件录入");
        View classForm = root(ClassEvaluateEntryFragment.class);
        clickIn(classForm, R.id.pickerRule);
        View classPicker = root(EvaluatePickerRuleDialogFragment.class);
        idleUntil(() -> count(list(classPicker, R.id.recyclerView)) > 0);
        // The class form's picker must offer class-performance categories, not the school scheme
        // category picked above.
        assertFalse(shows(classPicker, "课间纪律"));
        pickRules(classPicker, "认真听讲");
        RecyclerView classRules = list(classForm, R.id.rvRule);
        idleUntil(() -> count(classRules) == 1);
        assertTrue(shows(row(classRules, 0), "课堂纪律") && shows(row(classRules, 0), "认真听讲"));
    }

    @Test
    public void myClassShowsScoreRankAndSummaryPerCycle() {
        // Without this the seeded records could fall outside the current cycle and the scores
        // would depend on the date.
        recordsNow();
        JSONObject extra = (JSONObject) record("sr1").clone();
        extra.put("recordid", "x1");
        // The clone adds a -5 record to the same class as sr1, giving that class three records in
        // this cycle where the ranking test sees two.
        extra.put("score", -5);
        server().getStore().table("schoolRecords").add(extra);
        openMenu("班级评比");
        View user = root(SchoolEvaluateClassDetailUserFragment.class);
        CircleProgressView score = user.findViewById(R.id.cpvScore);
        idleUntil(() -> "95分".equals(score.getText()));
        String active = server().getStore().activeCycle("s1");
        assertEquals(server().getStore().find("cycles", "cycleid", active).getString("cyclename"),
                ((TextView) user.findViewById(R.id.tvCycleName)).getText().toString());
        assertEquals("第2名", ((CircleProgressView) user.findViewById(R.id.cpvSchoolRank)).getText());
        assertEquals("97分（共2个班级)", ((TextView) user.findViewById(R.id.tvFisrt)).getText().toString());
        assertEquals("95分", ((TextView) user.findViewById(R.id.tvLowScore)).getText().toString());
        // The next-cycle button is hidden on the current cycle, as there is no later one.
        assertEquals(View.INVISIBLE, user.findViewById(R.id.ibtnNext).getVisibility());
        clickIn(user, R.id.showDetail);
        RecyclerView records = list(root(SchoolEvaluateDeductionDetailDialogFragment.class), R.id.recyclerView);
        idleUntil(() -> count(records) == 3);
        // The dialog is dismissed and waited away so the next detail dialog found is a fresh one.
        fragment(SchoolEvaluateDeductionDetailDialogFragment.class).dismiss();
        idleUntil(() -> fragment(SchoolEvaluateDeductionDetailDialogFragment.class) == null);

        clickIn(user, R.id.ibtnPerv);
        idleUntil(() -> !"95分".equals(score.getText()));
        // The previous cycle has no records, so the class keeps the full score of 100.
        assertEquals("100分", score.getText());
        assertEquals(View.VISIBLE, user.findViewById(R.id.ibtnNext).getVisibility());
        clickIn(user, R.id.showDetail);
        View earlier = root(SchoolEvaluateDeductionDetailDialogFragment.class);
        idleUntil(() -> shows(earlier, "本周表现棒棒的，无扣分记录"));
        // An empty cycle shows the empty-state text and no rows.
        assertEquals(0, count(list(earlier, R.id.recyclerView)));
    }

    @Test
    public void schoolRankingListsEveryClassAndOpensItsDeductions() {
        recordsNow();
        openMenu("班级评比");
        tab("全校");
        RecyclerView ranking = list(root(SchoolEvaluateClassDetailSchoolFragment.class), R.id.recyclerView);
        // Without the user's class filter the ranking lists all four seeded classes.
        idleUntil(() -> count(ranking) == 4);
        View second = row(ranking, "一年级(2)班");
        // The first five texts of a ranking row are grade, class, score, rank and teacher, in that
        // order.
        assertEquals(Arrays.asList("一年级", "一年级(2)班", "97", "2", "李老师"), texts(second).subList(0, 5));

        clickIn(row(ranking, "一年级(1)班"), R.id.item_btn_details);
        View detail = root(SchoolEvaluateDeductionDetailDialogFragment.class);
        assertEquals("一年级(1)班", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView records = list(detail, R.id.recyclerView);
        idleUntil(() -> count(records) == 2);
        View sr1 = row(records, "未佩戴红领巾");
        // A detail row shows category, score with its unit and the remark with a prefix.
        assertTrue(shows(sr1, "仪容仪表") && shows(sr1, "-2分") && shows(sr1, "备注:两名同学未戴红领巾"));
        assertTrue(shows(row(records, "做操标准"), "孙小美"));
    }

    @Test
    public void appealingADeductionSendsReasonAndPhotos() {
        recordsNow();
        openMenu("班级评比");
        View user = root(SchoolEvaluateClassDetailUserFragment.class);
        // Waiting for the cycle name ensures the cycle has loaded before the details are opened.
        idleUntil(() -> ((TextView) user.findViewById(R.id.tvCycleName)).length() > 0);
        clickIn(user, R.id.showDetail);
        RecyclerView records = list(root(SchoolEvaluateDeductionDetailDialogFragment.class), R.id.recyclerView);
        idleUntil(() -> count(records) == 2);
        clickIn(row(records, "未佩戴红领巾"), R.id.btn_appeal);
        Dialog appeal = dialogWith(R.id.tvTag);
        View form = appeal.getWindow().getDecorView();
        assertEquals("【仪容仪表】未佩戴红领巾", ((TextView) form.findViewById(R.id.tvTag)).getText().toString());
        clickIn(form, R.id.btnYes);
        // An empty reason opens a second dialog with the message, so the wait is for a dialog
        // other than the appeal form.
        idleUntil(() -> latestMaterialDialog() != appeal);
        assertTrue(shows(latestMaterialDialog().getWindow().getDecorView(), "请输入申诉理由"));
        latestMaterialDialog().dismiss();

        ((EditText) form.findViewById(R.id.etContent)).setText("当天全员佩戴");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        // The photo strip's last cell is the add cell here, unlike the entry form's strip.
        row(photos, count(photos) - 1).performClick();
        pickPhotos(photo("c.png"));
        clickIn(form, R.id.btnYes);
        idleUntil(() -> !server().getStore().rows("schoolAppeals", "recordid", "sr1").isEmpty());
        JSONObject made = server().getStore().rows("schoolAppeals", "recordid", "sr1").get(0);
        assertEquals("当天全员佩戴", made.getString("reason"));
        assertEquals(1, made.getJSONArray("images").size());
        // After sending, the row switches to the pending-appeal label.
        idleUntil(() -> shows(row(records, "未佩戴红领巾"), "申诉中"));
    }

    @Test
    public void reviewingAppealsPassesOrRejectsThem() {
        // sa2 copies sa1, so it starts with the same status and shows as pending.
        JSONObject second = (JSONObject) server().getStore().find("schoolAppeals", "appealid", "sa1").clone();
        second.put("appealid", "sa2");
        second.put("recordid", "sr4");
        second.put("reason", "不是本班学生");
        second.put("appealtime", minutesAgo(1));
        server().getStore().table("schoolAppeals").add(second);
        JSONObject past = (JSONObject) second.clone();
        past.put("appealid", "sa3");
        past.put("recordid", "sr5");
        past.put("reason", "包干区已打扫");
        // Status 2 is the rejected state, so sa3 appears only in the history tab.
        past.put("status", 2);
        server().getStore().table("schoolAppeals").add(past);
        openMenu("错误申诉");
        RecyclerView pending = list(root(SchoolEvaluateAppealListFragment.class), R.id.recycler_view);
        idleUntil(() -> count(pending) == 2);

        clickIn(row(pending, "当时正在打扫"), R.id.item_btn_withdraw);
        View dialog = dialogWith(R.id.et_reason).getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("情况属实");
        clickIn(dialog, R.id.btn_agree);
        idleUntil(() -> count(pending) == 1);
        assertEquals("审批成功", latestToast());
        JSONObject sa1 = server().getStore().find("schoolAppeals", "appealid", "sa1");
        assertEquals(1, sa1.getIntValue("status"));
        assertEquals("情况属实", sa1.getString("reply"));
        // Passing sa1 also marks its record, sr2, as successfully appealed.
        assertEquals(1, record("sr2").getIntValue("appealstatus"));

        clickIn(row(pending, 0), R.id.item_btn_withdraw);
        clickIn(dialogWith(R.id.btn_disagree).getWindow().getDecorView(), R.id.btn_disagree);
        idleUntil(() -> count(pending) == 0);
        // Rejecting needs no reply text and sets status 2.
        assertEquals(2, server().getStore().find("schoolAppeals", "appealid", "sa2").getIntValue("status"));

        tab("申诉记录");
        RecyclerView history = null;
        // Both tabs use the same fragment class, so only the visible one gives the history list.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchoolEvaluateAppealListFragment && f.isVisible()) history = list(f.getView(), R.id.recycler_view);
        }
        // The effectively final copy lets the wait lambda read the list.
        RecyclerView handled = history;
        idleUntil(() -> count(handled) == 1);
        assertTrue(shows(row(handled, 0), "包干区已打扫") && shows(row(handled, 0), "\u62d2\u7edd\u7533\u8bc9"));
        // Handled appeals offer no review button.
        assertFalse(row(handled, 0).findViewById(R.id.item_btn_withdraw).isShown());
    }

    @Test
    public void regulationsShowTheSchemeOfEachSection() throws Exception {
        openMenu("制度查看");
        String url = lastUrlIn(root(SchoolSystemLookFragment.class));
        // Each section's page URL carries its own scheme id; the assertion message is the URL
        // itself.
        assertTrue(url, url.contains("schemenid=sch1"));
        assertTrue(page(url).contains("未佩戴红领巾"));
        tab("初中部");
        List<String> urls = new ArrayList<>();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the visible fragment is asked, as the hidden section's fragment may still hold
            // its own WebView.
            if (f instanceof SchoolSystemLookFragment && f.isVisible()) urls.add(lastUrlIn(f.getView()));
        }
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).contains("schemenid=sch2"));
        assertTrue(page(urls.get(0)).contains("走廊追跑"));
    }

    private String lastUrlIn(View root) {
        WebView web = findWeb(root);
        assertNotNull(web);
        // The WebView's load may be posted, so the loaded URL is polled until the shadow has
        // recorded one.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Pre-order depth-first search returning the first WebView in the tree, or null when there is
     * none.
     */
    private static WebView findWeb(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String page(String url) throws Exception {
        // The delimiter \A matches only at the input's start, so the Scanner returns the whole
        // stream as one token; both resources close on exit.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // An empty body has no token and yields the empty string.
            return s.hasNext() ? s.next() : "";
        }
    }
}
