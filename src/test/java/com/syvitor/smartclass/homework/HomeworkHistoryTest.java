/*
 * Tests the published-homework list of the homework tab. It covers paging, opening a photo in the
 * viewer, the view seen by a class-duty student's login, and downloading an attachment into
 * Constant.attachmentPath and opening it. Extra homework is added to the server store before the
 * tab is opened, so the first request already sees it. The helpers read position 0 or the
 * adapter's data directly, so rows that are not laid out can still be found. The open check uses
 * Robolectric's shadowOf to catch the started intent.
 */
package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.activity.PhotoBrowseActivity;
import com.syvitor.smartclass.fragment.HomeworkPublishHistoryFragment;

import org.junit.Test;


import android.content.Intent;
import android.net.Uri;

import com.syvitor.smartclass.common.Constant;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeworkHistoryTest extends HomeworkTestCase {

    /** My published homework, newest first, a second page on scrolling, and photos in the viewer. */
    @Test
    public void browsesMyHomeworkWithPagingAndPhotos() {
        MainActivity main = signIn();
        // These 15 rows are added to the store before the homework tab is clicked, so the list's
        // first load includes them.
        JSONArray homeworks = server().getStore().table("homeworks");
        String base = server().getBaseUrl();
        for (int i = 1; i <= 15; i++) {
            JSONObject hw = new JSONObject();
            hw.put("workid", "old" + i);
            hw.put("classid", "c3");
            hw.put("subjectid", "sub2");
            hw.put("teacherid", "t1");
            // Row i is dated 10 + i days ago. So 旧作业1 is 11 days old and 旧作业15 is 25 days old, the
            // oldest, and all of them are older than today's homework.
            hw.put("workdate", LocalDate.now().minusDays(10 + i).toString());
            hw.put("content", "旧作业" + i);
            JSONArray files = new JSONArray();
            if (i == 1) {
                // The photo URLs are built from the test server's base URL, so the viewer fetches
                // them from that server.
                files.add(JSONObject.parseObject("{\"fileid\":\"p1\",\"filename\":\"a.png\",\"filetype\":1,\"fileurl\":\"" + base + "files/seed/a.png\"}"));
                files.add(JSONObject.parseObject("{\"fileid\":\"p2\",\"filename\":\"b.png\",\"filetype\":1,\"fileurl\":\"" + base + "files/seed/b.png\"}"));
            }
            hw.put("files", files);
            homeworks.add(hw);
        }
        click(main, R.id.btn_tab_homework);
        RecyclerView list = waitFor(main, HomeworkPublishHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        // At least 15 items means the first page has been bound.
        idleUntil(() -> list.getAdapter().getItemCount() >= 15);
        // First page: the 15 newest, today's homework on top.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("背诵课文《春晓》，完成练习册第5页。", ((android.widget.TextView) first.findViewById(R.id.item_tv_content)).getText().toString());
        assertEquals("语文", ((android.widget.TextView) first.findViewById(R.id.item_tv_subject)).getText().toString());
        assertEquals("一年级(1)班", ((android.widget.TextView) first.findViewById(R.id.item_tv_group)).getText().toString());
        // 旧作业15 is the oldest row, so it can only appear once a later page has loaded.
        assertEquals(false, shows(list, "旧作业15"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> {
            // The scroll is repeated on each poll because the item count grows as the next page
            // arrives. Each scroll targets the new last position until 旧作业15 is bound.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "旧作业15");
        });

        // The oldest page's first homework carries two photos; the second opens in the viewer.
        int row = 0;
        // The search reads the adapter's data rather than views, because the matching row may not
        // be laid out. If no row matches, List.get throws once position passes the end.
        while (!"旧作业1".equals(contentAt(list, row))) {
            row++;
        }
        list.scrollToPosition(row);
        // A lambda can only capture an effectively final local, and row is reassigned in the loop,
        // so its value is copied here.
        int found = row;
        idleUntil(() -> list.getLayoutManager().findViewByPosition(found) != null);
        RecyclerView photos = list.getLayoutManager().findViewByPosition(found).findViewById(R.id.item_rv_attachment);
        idleUntil(() -> photos.getChildCount() == 2);
        // Child 1 is the second of the two photos, so the viewer must open on it and show "2/2".
        photos.getChildAt(1).performClick();
        PhotoBrowseActivity browser = follow(PhotoBrowseActivity.class);
        assertEquals("2/2", ((android.widget.TextView) browser.findViewById(R.id.tv_indicator)).getText().toString());
    }

    /** A class-duty student signed in on the pad sees the homework of his class. */
    @Test
    public void dutyStudentSeesHisClassesHomework() {
        // Signing in with this account instead of the default must still list the class's
        // homework.
        MainActivity main = signIn("20260101", "123456");
        click(main, R.id.btn_tab_homework);
        RecyclerView list = waitFor(main, HomeworkPublishHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> shows(list, "背诵课文《春晓》，完成练习册第5页。"));
    }

    /** Download a homework's attachment from the server into the attachment folder, then open it. */
    @Test
    public void downloadsAnAttachmentAndOpensIt() throws Exception {
        MainActivity main = signIn();
        click(main, R.id.btn_tab_homework);
        RecyclerView list = waitFor(main, HomeworkPublishHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        // Until the reply arrives, position 0 holds the list's empty view.
        idleUntil(() -> list.getLayoutManager().findViewByPosition(0) != null
                && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv_attachment_normal) != null
                && ((RecyclerView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv_attachment_normal)).getChildCount() == 1);
        View row = ((RecyclerView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv_attachment_normal)).getChildAt(0);
        assertTrue(shows(row, "练习.docx"));
        // The downloaded file is named after the attachment and placed under
        // Constant.attachmentPath. It must not exist before the download, so the test shows that
        // this run created it.
        File local = new File(Constant.attachmentPath, "练习.docx");
        assertFalse(local.exists());

        row.findViewById(R.id.btn_download).performClick();
        // The download is finished only when the file is non-empty and the row has switched to
        // showing its open button.
        idleUntil(() -> local.exists() && local.length() > 0 && attachmentRow(list).findViewById(R.id.btn_open).getVisibility() == View.VISIBLE);
        assertEquals("练习：背诵课文《春晓》，完成练习册第5页。", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // Hidden counts as either GONE or INVISIBLE. Either one passes.
        assertEquals(View.GONE == attachmentRow(list).findViewById(R.id.btn_download).getVisibility()
                || View.INVISIBLE == attachmentRow(list).findViewById(R.id.btn_download).getVisibility(), true);

        attachmentRow(list).findViewById(R.id.btn_open).performClick();
        // Opening the file starts a chooser. Its EXTRA_INTENT is an ACTION_VIEW intent whose data
        // URI ends with the file name in its Uri.encode percent-encoded form.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        Intent view = open.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI string is also passed as the assertion message, so a failure shows the actual
        // URI.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith(Uri.encode("练习.docx")));
    }

    /**
     * The row is looked up again on each call, so each check reads whatever view position 0 holds
     * at that moment.
     */
    private static View attachmentRow(RecyclerView list) {
        return ((RecyclerView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv_attachment_normal)).getChildAt(0);
    }

    /**
     * This helper reads the item's content from the adapter's data list, so it works for positions
     * that have no view.
     */
    private static String contentAt(RecyclerView list, int position) {
        return ((com.syvitor.smartclass.adapter.HomeworkHistoryQuickAdapter) list.getAdapter()).getData().get(position).getContent();
    }
}
