/*
 * Tests the excellent-homework section of the homework tab. One test browses the uploaded history
 * and opens a photo in PhotoBrowseActivity. The other publishes through the upload form, which
 * refuses a missing class, then subject, then photo, each with its own toast, before anything is
 * sent. After sending, the store's excellent table and its files are checked to confirm that
 * exactly one photo arrived.
 */
package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.activity.PhotoBrowseActivity;
import com.syvitor.smartclass.fragment.HomeworkExcellentHistoryFragment;
import com.syvitor.smartclass.fragment.HomeworkExcellentHomeFragment;
import com.syvitor.smartclass.fragment.HomeworkExcellentUploadFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeworkExcellentTest extends HomeworkTestCase {

    /** The excellent homework list, with its photos in the viewer. */
    @Test
    public void browsesExcellentHomework() {
        MainActivity main = openHomework();
        tap(main, "优秀作业");
        // This list's id is recycler_view, unlike the recyclerView used by the publish and
        // collection lists.
        RecyclerView list = waitFor(main, HomeworkExcellentHistoryFragment.class).getView().findViewById(R.id.recycler_view);
        // Until the reply arrives, position 0 holds the list's empty view.
        idleUntil(() -> list.getLayoutManager().findViewByPosition(0) != null
                && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv_attachment) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(shows(row, "一年级(1)班"));
        // The upload time is rendered as the ISO date followed by " 17:00:00 上传". The date
        // expected is yesterday's.
        assertTrue(shows(row, java.time.LocalDate.now().minusDays(1) + " 17:00:00 上传"));
        RecyclerView photos = row.findViewById(R.id.item_rv_attachment);
        idleUntil(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // follow gives back the activity started by the photo click. Its indicator reads
        // position/total, so "1/1" means the first of one photo.
        PhotoBrowseActivity browser = follow(PhotoBrowseActivity.class);
        assertEquals("1/1", ((android.widget.TextView) browser.findViewById(R.id.tv_indicator)).getText().toString());
    }

    /** Publish excellent-homework photos to a class for one subject; the checks speak first. */
    @Test
    public void publishesExcellentHomeworkPhotos() {
        MainActivity main = openHomework();
        tap(main, "优秀作业");
        tap(waitFor(main, HomeworkExcellentHomeFragment.class).getView(), "发布优秀作业");
        View form = waitFor(main, HomeworkExcellentUploadFragment.class).getView();
        idleUntil(() -> allShown(form, "数学").size() == 1);

        // The form validates in a fixed order. Each submit here fixes exactly one omission and
        // then expects the next check's toast.
        form.findViewById(R.id.btnSubmit).performClick();
        toastIs("请选择作业接收班级");
        tap(form, "七年级(1)班");
        form.findViewById(R.id.btnSubmit).performClick();
        toastIs("请选择作业科目");
        tap(form, "数学");
        form.findViewById(R.id.btnSubmit).performClick();
        toastIs("请选择需要上传的优秀作业图片");
        // The add-photo cell is the last cell of the grid. answerPhotoPicker then supplies the
        // picked image.
        tapLastCell(form.findViewById(R.id.rv_homework_images));
        answerPhotoPicker(main);
        form.findViewById(R.id.btnSubmit).performClick();
        toastIs("发送成功");

        // The store row under classid c3 with subjectid sub2 ties the tapped 七年级(1)班 and 数学 to
        // those ids.
        List<JSONObject> sent = server().getStore().rows("excellent", "classid", "c3");
        assertEquals(1, sent.size());
        assertEquals("sub2", sent.get(0).getString("subjectid"));
        assertEquals(1, sent.get(0).getJSONArray("images").size());
        String url = sent.get(0).getJSONArray("images").getJSONObject(0).getString("url");
        // The regex keeps the path segment between /files/ and the next slash as the file key. For
        // example, …/files/abc/x.png gives abc. The stored file under that key must be 8 bytes
        // long.
        assertEquals(8, server().getStore().files.get(url.replaceAll(".*/files/([^/]+)/.*", "$1")).bytes.length);
        // After sending, the grid's adapter must hold exactly one item.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_homework_images)).getAdapter().getItemCount());
    }
}
