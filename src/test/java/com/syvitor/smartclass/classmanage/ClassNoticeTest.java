/*
 * Drives the 班级通知 pages of the class-management tab against the stub server's store. Each test
 * seeds extra rows, opens the menu, then checks the per-class lists, the sent-notices list and the
 * edit form. Lists are reached through fragment(), which waits for the content page of a given
 * class id: an empty id gives the sent-notices page, and the edit form is looked up with no id.
 * Sending tests read the new notices row from the store and then pull the lists so they reload
 * from it.
 */
package com.syvitor.smartclass.classmanage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.fragment.ClassNoticeContentFragment;
import com.syvitor.smartclass.fragment.ClassNoticeEditFragment;
import com.syvitor.smartclass.fragment.NoticeDetailDialogFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassNoticeTest extends ClassManageTestBase {

    /**
     * Looks the content page up again on every call, waiting until it has a view, so the list
     * returned follows any tab switch made before the call.
     */
    private RecyclerView list(String classId) {
        return fragment(ClassNoticeContentFragment.class, classId).getView().findViewById(R.id.rv_class_notice_content);
    }

    @Test
    public void readsEachClassesNoticesPageByPageAndOpensOne() {
        // 16 more notices for 一年级(1)班, older than the seed's: 18 in all, two pages of 15.
        JSONArray notices = server().getStore().table("notices");
        // Days 10 to 25 keep the two-digit date valid and make 旧通知10 the oldest, so it ends the
        // list.
        for (int i = 10; i < 26; i++) {
            notices.add(JSONObject.parseObject("{'noticeid':'old" + i + "','schoolid':'s1','authorid':'t2','title':'旧通知" + i
                    + "','content':'x','images':[],'noticetime':'2020-01-" + i + " 08:00','classes':['c1'],'readby':[]}"));
        }
        openMenu("班级通知");
        RecyclerView c1 = list("c1");
        row(c1, "一年级(1)班数学练习册收齐");
        assertShows(row(c1, "家长会通知"), "王老师");
        // Scrolling to the last adapter position makes the list ask for its next page. The count
        // can pass 16 only once the second page is in, because 15 rows plus a load-more row make
        // 16.
        c1.scrollToPosition(c1.getAdapter().getItemCount() - 1);
        idleUntil(() -> c1.getAdapter().getItemCount() > 16);
        // Position 17 is the eighteenth and last row, 旧通知10, which has to be laid out before row()
        // can find it.
        c1.scrollToPosition(17);
        row(c1, "旧通知10");
        assertEquals(18, ((BaseQuickAdapter) c1.getAdapter()).getData().size());

        // Switches to the c3 page; list("c3") then waits for that page's view.
        clickText("七年级(1)班");
        RecyclerView c3 = list("c3");
        row(c3, "家长会通知");
        assertFalse(shows(c3, "数学练习册"));

        clickRow(c3, "家长会通知");
        // The detail dialog lives in the c3 page's child fragment manager under the tag df. The
        // wait needs both the right type and isAdded before the arguments are read.
        android.support.v4.app.FragmentManager fm = fragment(ClassNoticeContentFragment.class, "c3").getChildFragmentManager();
        idleUntil(() -> fm.findFragmentByTag("df") instanceof NoticeDetailDialogFragment && fm.findFragmentByTag("df").isAdded());
        // The argument bundle is rendered as a string and searched for the detail page of notice
        // n4.
        String url = fm.findFragmentByTag("df").getArguments().toString();
        assertTrue(url, url.contains("notice/detail.html?noticeid=n4"));
    }

    @Test
    public void reviewsTheNoticesISent() {
        openMenu("班级通知");
        clickText("已发通知");
        // An empty class id selects the sent-notices page, which must list 家长会通知 but not the
        // workbook notice.
        RecyclerView mine = list("");
        row(mine, "家长会通知");
        assertFalse(shows(mine, "数学练习册"));
    }

    @Test
    public void sendsANoticeWithAPhotoToChosenClasses() {
        openMenu("班级通知");
        clickText("发送通知");
        View edit = fragment(ClassNoticeEditFragment.class, null).getView();
        type(edit, R.id.et_notice_title, "春游通知");
        type(edit, R.id.et_notice_content, "周五春游，请带好水。");
        RecyclerView classes = edit.findViewById(R.id.rv_notice_receiver_class);
        clickRow(classes, "一年级(1)班");
        clickRow(classes, "七年级(1)班");
        RecyclerView photos = edit.findViewById(R.id.rv_notice_add_image);
        // Child 0 of the photo grid is the add cell. After one picture comes back, the grid holds
        // the picture and the add cell, two children.
        photos.getChildAt(0).performClick();
        answerPhotoPicker();
        idleUntil(() -> photos.getChildCount() == 2);
        clickText(edit, "立即发送");
        toastIs("发送成功");

        // Exactly one stored notice must carry the new title, with author t1, classes c1 and c3 in
        // the order they were clicked, and one image. The emptied title field shows the form was
        // reset.
        List<JSONObject> sent = server().getStore().rows("notices", "title", "春游通知");
        assertEquals(1, sent.size());
        assertEquals("t1", sent.get(0).getString("authorid"));
        assertEquals("周五春游，请带好水。", sent.get(0).getString("content"));
        assertEquals(JSONArray.parseArray("['c1','c3']"), sent.get(0).getJSONArray("classes"));
        assertEquals(1, sent.get(0).getJSONArray("images").size());
        assertEquals("", ((android.widget.EditText) edit.findViewById(R.id.et_notice_title)).getText().toString());

        clickText("已发通知");
        // pull() calls the layout's refresh listener directly, so each list reloads from the store
        // without a swipe gesture.
        pull(fragment(ClassNoticeContentFragment.class, "").getView().findViewById(R.id.swipeRefreshLayout));
        row(list(""), "春游通知");
        clickText("通知列表");
        pull((SwipeRefreshLayout) fragment(ClassNoticeContentFragment.class, "c1").getView().findViewById(R.id.swipeRefreshLayout));
        row(list("c1"), "春游通知");
    }

    @Test
    public void noticeFormChecksAndTimedSending() {
        openMenu("班级通知");
        clickText("发送通知");
        View edit = fragment(ClassNoticeEditFragment.class, null).getView();
        // Each press of 立即发送 is answered by the first check that fails, in the order title,
        // content, receiving class. Each step therefore fills exactly one more field.
        clickText(edit, "立即发送");
        toastIs("请输入通知标题");
        type(edit, R.id.et_notice_title, "运动会");
        clickText(edit, "立即发送");
        toastIs("请输入通知内容");
        type(edit, R.id.et_notice_content, "下周一开运动会");
        clickText(edit, "立即发送");
        toastIs("请选择通知接收班级");
        clickRow(edit.findViewById(R.id.rv_notice_receiver_class), "一年级(1)班");

        clickText(edit, "定时发送");
        // Wheel 4 is the minute; one step back gives a past time, which is refused and writes no
        // notice.
        pickTime(4, -1);
        toastIs("定时发送不能设置已过去的时间");
        assertTrue(server().getStore().rows("notices", "title", "运动会").isEmpty());

        clickText(edit, "定时发送");
        // Wheel 2 is the day in the base class's 0-year-to-4-minute order, moved one step forward.
        // The stored noticetime must therefore start with tomorrow's date, which
        // LocalDate.toString gives as yyyy-MM-dd.
        pickTime(2, 1);
        toastIs("发送成功");
        JSONObject sent = server().getStore().rows("notices", "title", "运动会").get(0);
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        assertTrue(sent.getString("noticetime"), sent.getString("noticetime").startsWith(tomorrow));

        // The sender's list shows it at once; the class receives it only when its time comes.
        clickText("已发通知");
        pull(fragment(ClassNoticeContentFragment.class, "").getView().findViewById(R.id.swipeRefreshLayout));
        row(list(""), "运动会");
        clickText("通知列表");
        SwipeRefreshLayout received = fragment(ClassNoticeContentFragment.class, "c1").getView().findViewById(R.id.swipeRefreshLayout);
        // pull() only calls the listener and never sets the spinner, so it is set here first. The
        // wait below then lasts until the reload turns it off, and only after that does the
        // missing notice mean anything.
        received.setRefreshing(true);
        pull(received);
        idleUntil(() -> !received.isRefreshing());
        assertFalse(shows(list("c1"), "运动会"));
    }
}
