/*
 * Drives the leave-management page of class management: per-class records with photos, paging past
 * one page, approving and rejecting pending leaves, and adding a leave through the form. Each test
 * edits the stub server's leaves table before or during the run and opens the page with
 * openMenu(). records() finds a class's list in the recycler of the ClassLeaveFragment tied to
 * that class. After each action the tests check the store rows, and after a pull to refresh they
 * check the records list.
 */
package com.syvitor.smartclass.classmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.PhotoBrowseActivity;
import com.syvitor.smartclass.fragment.ClassLeaveApplyFragment;
import com.syvitor.smartclass.fragment.ClassLeaveEditFragment;
import com.syvitor.smartclass.fragment.ClassLeaveFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassLeaveTest extends ClassManageTestBase {

    private RecyclerView records(String classId) {
        return fragment(ClassLeaveFragment.class, classId).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void browsesEachClassesLeaveRecordsWithPhotos() {
        // Gives lv3 one photo hosted by the stub server so its row shows a thumbnail, and sets lv4
        // to status 2 so its row shows the rejected label.
        row("leaves", "leaveid", "lv3").put("images", JSONArray.parseArray("[{'url':'" + server().getBaseUrl() + "files/seed/t1.png'}]"));
        row("leaves", "leaveid", "lv4").put("status", 2);
        openMenu("请假管理");
        View lv3 = row(records("c1"), "王五(20260103)");
        assertShows(lv3, "已通过");
        assertShows(lv3, "【病假】感冒");
        // A leave that is still pending does not appear among the records.
        assertFalse(shows(records("c1"), "李四"));

        RecyclerView photos = lv3.findViewById(R.id.rv_images);
        // The thumbnail list fills asynchronously, so the wait comes before the tap; tapping a
        // thumbnail opens the photo browser.
        idleUntil(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        follow(PhotoBrowseActivity.class);

        clickText("七年级(1)班");
        View lv4 = row(records("c3"), "何静(20260302)");
        assertShows(lv4, "已拒绝");
        assertShows(lv4, "【事假】看牙医");
    }

    @Test
    public void pagesThroughALongListOfLeaveRecords() {
        for (int i = 1; i <= 15; i++) {
            // Clones of lv3 keep its class and student but get older apply times (days 11 to 25),
            // so they fall behind the seeded records and push the list past one page.
            JSONObject leave = (JSONObject) row("leaves", "leaveid", "lv3").clone();
            leave.put("leaveid", "old" + i);
            leave.put("reason", "旧假" + i);
            leave.put("applytime", "2020-01-" + (10 + i) + " 08:00:00");
            server().getStore().table("leaves").add(leave);
        }
        openMenu("请假管理");
        idleUntil(() -> shows(records("c1"), "王五(20260103)"));
        // a leave decided meanwhile comes in with a refresh: 16 held, 17 on the server
        JSONObject fresh = (JSONObject) row("leaves", "leaveid", "lv3").clone();
        fresh.put("leaveid", "new1");
        fresh.put("reason", "新假");
        fresh.put("applytime", "2030-01-01 08:00:00");
        server().getStore().table("leaves").add(fresh);
        pull(fragment(ClassLeaveFragment.class, "c1").getView().findViewById(R.id.swipeRefreshLayout));
        idleUntil(() -> shows(records("c1"), "新假"));
        // the oldest comes with the second page, which is not skipped
        RecyclerView list = records("c1");
        // Scrolling to the last row loads the next page. A count of 17 means no record was skipped
        // or repeated across the refresh, and the oldest clone is then looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 17);
        row(records("c1"), "旧假1");
    }

    @Test
    public void approvesAndRejectsPendingLeaves() {
        openMenu("请假管理");
        // The tab opened here holds ClassLeaveApplyFragment, whose pending list is read next.
        clickText("\u8bf7\u5047\u5ba1\u6279");
        RecyclerView pending = fragment(ClassLeaveApplyFragment.class, null).getView().findViewById(R.id.recyclerView);
        clickInRow(pending, "李四(20260102)", R.id.tv_action);
        // The review form is the dialog that holds the remarks field.
        View form = dialogWith(R.id.etRemarks).getWindow().getDecorView();
        type(form, R.id.etRemarks, "注意休息");
        clickText(form, "通过");
        toastIs("操作成功");
        JSONObject lv1 = row("leaves", "leaveid", "lv1");
        // Approval stores status 1 and the typed remark on the leave row.
        assertEquals(1, lv1.getIntValue("status"));
        assertEquals("注意休息", lv1.getString("remark"));
        idleUntil(() -> !shows(pending, "李四"));

        clickInRow(pending, "周杰(20260106)", R.id.tv_action);
        // Rejecting without a remark still completes: the store reaches status 2 and the row
        // leaves the pending list.
        clickText(dialogWith(R.id.etRemarks).getWindow().getDecorView(), "驳回");
        idleUntil(() -> row("leaves", "leaveid", "lv2").getIntValue("status") == 2);
        idleUntil(() -> !shows(pending, "周杰"));

        clickText("\u8bf7\u5047\u8bb0\u5f55");
        // A pull to refresh reloads the records so the two decisions show with their labels.
        pull(fragment(ClassLeaveFragment.class, "c1").getView().findViewById(R.id.swipeRefreshLayout));
        assertShows(row(records("c1"), "李四(20260102)"), "已通过");
        assertShows(row(records("c1"), "周杰(20260106)"), "已拒绝");
    }

    @Test
    public void addsALeaveRecordForChosenStudents() {
        openMenu("请假管理");
        clickText("\u6dfb\u52a0\u8bb0\u5f55");
        View form = fragment(ClassLeaveEditFragment.class, null).getView();
        RecyclerView students = form.findViewById(R.id.rvLeaveStudent);
        // Submit is pressed again after each field is filled, so every validation toast is checked
        // in turn; the end-time button is also tried before a start time exists.
        clickText(form, "提交");
        toastIs("\u8bf7\u9009\u62e9\u8bf7\u5047\u5b66\u751f");
        pickStudents(students, "赵六");
        row(students, "赵六");
        clickText(form, "提交");
        toastIs("\u8bf7\u9009\u62e9\u8bf7\u5047\u5f00\u59cb\u65f6\u95f4");
        clickText(form, "\u7ed3\u675f\u65f6\u95f4");
        toastIs("\u8bf7\u5148\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
        clickText(form, "\u5f00\u59cb\u65f6\u95f4");
        pickTime(2, 1);
        clickText(form, "提交");
        toastIs("\u8bf7\u9009\u62e9\u8bf7\u5047\u7ed3\u675f\u65f6\u95f4");
        clickText(form, "\u7ed3\u675f\u65f6\u95f4");
        pickTime(3, 2);
        clickText(form, "提交");
        toastIs("\u8bf7\u586b\u5199\u8bf7\u5047\u539f\u56e0");
        type(form, R.id.etReason, "肠胃炎");
        clickText(form, "病假");
        RecyclerView photos = form.findViewById(R.id.rvLeaveImages);
        // The first cell of the photo grid opens the picker; one answered photo grows the grid to
        // two cells, and one image is saved.
        photos.getChildAt(0).performClick();
        answerPhotoPicker();
        idleUntil(() -> photos.getChildCount() == 2);
        // The button texts are captured as shown, since the stored start and end times must equal
        // them exactly.
        String start = ((Button) form.findViewById(R.id.btnStartDate)).getText().toString();
        String end = ((Button) form.findViewById(R.id.btnEndDate)).getText().toString();
        clickText(form, "提交");
        confirm("\u786e\u8ba4\u6dfb\u52a0\u8bf7\u5047\u8bb0\u5f55\uff1f");
        toastIs("\u6dfb\u52a0\u6210\u529f");

        List<JSONObject> made = server().getStore().rows("leaves", "studentid", "st4");
        assertEquals(1, made.size());
        JSONObject leave = made.get(0);
        assertEquals("c1", leave.getString("classid"));
        assertEquals(start, leave.getString("starttime"));
        assertEquals(end, leave.getString("endtime"));
        // Tapping the leave-type option set leavetype 1.
        assertEquals(1, leave.getIntValue("leavetype"));
        assertEquals("肠胃炎", leave.getString("reason"));
        assertEquals(1, leave.getJSONArray("images").size());
        // After a successful add the form resets: the start button shows its first text again and
        // the chosen student is cleared.
        assertEquals("\u5f00\u59cb\u65f6\u95f4", ((Button) form.findViewById(R.id.btnStartDate)).getText().toString());
        assertFalse(shows(students, "赵六"));

        clickText("\u8bf7\u5047\u8bb0\u5f55");
        pull(fragment(ClassLeaveFragment.class, "c1").getView().findViewById(R.id.swipeRefreshLayout));
        assertShows(row(records("c1"), "赵六(20260104)"), "【病假】肠胃炎");
    }
}
