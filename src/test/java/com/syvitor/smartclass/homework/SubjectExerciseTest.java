/*
 * Tests the daily exercises reached from the class tab: browsing a class's exercises, deleting
 * one's own exercise, and publishing a new one with a question photo and an answer photo. The
 * store's exercises table is changed before the screen opens, so the first load sees those
 * changes. After publishing, the stored row is checked for class, subject, and both photo lists.
 */
package com.syvitor.smartclass.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.activity.PhotoBrowseActivity;
import com.syvitor.smartclass.fragment.SubjectExerciseFragment;
import com.syvitor.smartclass.fragment.SubjectExercisePublishFragment;
import com.syvitor.smartclass.fragment.SubjectExerciseRecordFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SubjectExerciseTest extends HomeworkTestCase {

    /**
     * Opens the class tab, waits for the 每日一题 entry, and taps it. It returns only once
     * SubjectExerciseFragment has a view.
     */
    private MainActivity openDailyExercise() {
        MainActivity main = signIn();
        click(main, R.id.btn_tab_class);
        idleUntil(() -> shown(main, "每日一题") != null);
        tap(main, "每日一题");
        waitFor(main, SubjectExerciseFragment.class);
        return main;
    }

    /** The daily exercises of a class, question and answer, with the photos in the viewer. */
    @Test
    public void browsesTheDailyExercisesOfAClass() {
        JSONObject exercise = server().getStore().find("exercises", "exerciseid", "se1");
        // A photo is added to exercise se1 before the screen opens, so its row shows one image
        // cell for the test to click.
        exercise.getJSONArray("images").add(JSONObject.parseObject("{\"url\":\"" + server().getBaseUrl() + "files/seed/q.png\"}"));
        MainActivity main = openDailyExercise();
        RecyclerView list = waitFor(main, SubjectExerciseRecordFragment.class).getView().findViewById(R.id.recyclerView);
        // Until the reply arrives, position 0 holds the list's empty view.
        idleUntil(() -> list.getLayoutManager().findViewByPosition(0) != null
                && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_images) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row shows the question, the answer, and the subject together.
        assertTrue(shows(row, "用“春天”造句。"));
        assertTrue(shows(row, "春天来了，花儿都开了。"));
        assertTrue(shows(row, "语文"));
        RecyclerView photos = row.findViewById(R.id.rv_images);
        idleUntil(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        follow(PhotoBrowseActivity.class);
    }

    /** Delete a daily exercise; it leaves the list and the server. */
    @Test
    public void deletesADailyExercise() {
        // Another teacher's exercise of the class can't be deleted from here.
        server().getStore().table("exercises").add(JSONObject.parseObject("{\"exerciseid\":\"se9\",\"classid\":\"c1\",\"subjectid\":\"sub2\","
                + "\"authorid\":\"t2\",\"content\":\"3+4=?\",\"images\":[],\"answer\":{\"content\":\"7\",\"images\":[]},"
                + "\"exercisedate\":\"" + java.time.LocalDate.now().minusDays(2) + "\",\"showanswer\":0}"));
        MainActivity main = openDailyExercise();
        RecyclerView list = waitFor(main, SubjectExerciseRecordFragment.class).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Exercise se9 belongs to author t2. Its delete button must be hidden, while se1's delete
        // button can be clicked.
        assertTrue(!row(list, "3+4=?").findViewById(R.id.btn_delete).isShown());
        row(list, "用“春天”造句。").findViewById(R.id.btn_delete).performClick();
        confirm();
        toastIs("删除成功");
        // Deleting must remove se1 from the store. The list must drop it and keep se9.
        assertNull(server().getStore().find("exercises", "exerciseid", "se1"));
        idleUntil(() -> !shows(list, "用“春天”造句。") && shows(list, "3+4=?"));
    }

    /** Publish a daily exercise, question and answer each with a photo, to a class; the checks speak first. */
    @Test
    public void publishesADailyExercise() {
        MainActivity main = openDailyExercise();
        // The publish button belongs to SubjectExerciseFragment's view, so the tap is limited to
        // it.
        tap(fragment(main, SubjectExerciseFragment.class).getView(), "发布题目");
        View form = waitFor(main, SubjectExercisePublishFragment.class).getView();
        idleUntil(() -> allShown(form, "语文").size() == 1);

        // Validation runs in this order: class, subject, question text, answer text. Each submit
        // fixes one omission and expects the next toast.
        form.findViewById(R.id.btnPublish).performClick();
        toastIs("请选择作业接收班级");
        tap(form, "一年级(1)班");
        form.findViewById(R.id.btnPublish).performClick();
        toastIs("请选择作业科目");
        tap(form, "语文");
        form.findViewById(R.id.btnPublish).performClick();
        toastIs("请输入题目内容");
        ((EditText) form.findViewById(R.id.edQuestion)).setText("看图写一句话。");
        form.findViewById(R.id.btnPublish).performClick();
        toastIs("请输入题目答案");
        ((EditText) form.findViewById(R.id.edAnswer)).setText("小鸟在树上唱歌。");
        // Photos are not among the checks. Each grid's add cell gets one picked image before the
        // final publish.
        tapLastCell(form.findViewById(R.id.rvQuestion));
        answerPhotoPicker(main);
        tapLastCell(form.findViewById(R.id.rvAnswer));
        answerPhotoPicker(main);
        form.findViewById(R.id.btnPublish).performClick();
        // Unlike excellent homework, publishing an exercise asks for confirmation before sending.
        confirm();
        toastIs("发送成功");

        List<JSONObject> sent = server().getStore().rows("exercises", "content", "看图写一句话。");
        assertEquals(1, sent.size());
        assertEquals("c1", sent.get(0).getString("classid"));
        // Tapping 语文 must store subjectid sub1.
        assertEquals("sub1", sent.get(0).getString("subjectid"));
        assertEquals(1, sent.get(0).getJSONArray("images").size());
        JSONObject answer = sent.get(0).getJSONObject("answer");
        assertEquals("小鸟在树上唱歌。", answer.getString("content"));
        JSONArray answerImages = answer.getJSONArray("images");
        assertEquals(1, answerImages.size());
        // The question photo and the answer photo must be stored under different URLs.
        assertTrue(!answerImages.getJSONObject(0).getString("url").equals(sent.get(0).getJSONArray("images").getJSONObject(0).getString("url")));
    }
}
