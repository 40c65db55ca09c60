/*
 * Robolectric tests that drive the homework publishing form the way a teacher would, then read
 * back what the stub server stored. Each test signs in and opens the form, either from the
 * homework tab or as a dialog from a class's home page. It fills the form, sends, confirms, waits
 * for the success toast, and then looks up the stored homework by its content text. The send
 * button is pressed before each required field is filled, so the validation toasts are checked in
 * order: class, then subject, then content. The last test leaves the app right after sending, to
 * check that the dialog still closes.
 */
package com.syvitor.smartclass.homework;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.fragment.HomeworkPublishDialogFragment;
import com.syvitor.smartclass.fragment.HomeworkPublishHomeFragment;
import com.syvitor.smartclass.fragment.HomeworkPushishFragment;
import com.syvitor.smartclass.stubserver.Store;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeworkPublishTest extends HomeworkTestCase {

    /** Publish homework for one subject to a chosen class, with a date, text and a photo; the checks speak first. */
    @Test
    public void publishesHomeworkWithDateTextAndPhoto() {
        MainActivity main = openHomework();
        tap(waitFor(main, HomeworkPublishHomeFragment.class).getView(), "布置作业");
        View form = waitFor(main, HomeworkPushishFragment.class).getView();
        // The subject list loads after the form appears, so this waits until exactly one shown
        // view contains the subject name before tapping anything.
        idleUntil(() -> allShown(form, "语文").size() == 1);

        // Each press before a field is filled shows the toast for the next missing field, so the
        // class, subject and content checks are tested in turn.
        form.findViewById(R.id.btn_send).performClick();
        toastIs("请选择作业接收班级");
        tap(form, "一年级(1)班");
        form.findViewById(R.id.btn_send).performClick();
        toastIs("请选择作业科目");
        tap(form, "语文");
        form.findViewById(R.id.btn_send).performClick();
        toastIs("请输入作业内容");

        form.findViewById(R.id.btn_work_date).performClick();
        pickDate(0, 1);
        // The date asserted here is one year after today, matching what the picker arguments above
        // are expected to produce.
        String date = LocalDate.now().plusYears(1).toString();
        assertTrue(shows(form, date));
        ((EditText) form.findViewById(R.id.et_homework_content)).setText("预习第三课");
        tapLastCell(form.findViewById(R.id.rv_homework_images));
        answerPhotoPicker(main);
        // The tapped last cell stays at the end, so picking one photo makes two cells: the photo
        // and that trailing cell.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_homework_images)).getAdapter().getItemCount());
        form.findViewById(R.id.btn_send).performClick();
        confirm();
        toastIs("发送成功");

        List<JSONObject> sent = server().getStore().rows("homeworks", "content", "预习第三课");
        assertEquals(1, sent.size());
        JSONObject hw = sent.get(0);
        assertEquals("c1", hw.getString("classid"));
        assertEquals("sub1", hw.getString("subjectid"));
        assertEquals(date, hw.getString("workdate"));
        assertEquals(1, hw.getJSONArray("files").size());
        String url = hw.getJSONArray("files").getJSONObject(0).getString("fileurl");
        // The regex keeps the path segment after "/files/" as the store key, so
        // ".../files/abc/x.jpg" gives "abc".
        Store.StoredFile photo = server().getStore().files.get(url.replaceAll(".*/files/([^/]+)/.*", "$1"));
        assertEquals(8, photo.bytes.length);
        // The form is ready for the next homework.
        assertEquals("", ((EditText) form.findViewById(R.id.et_homework_content)).getText().toString());
        // Back to one cell, which means the photo list was cleared after the send.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_homework_images)).getAdapter().getItemCount());
    }

    /** Opens the publish form from the home page of 一年级(1)班, once its subjects are shown. */
    private View openFormFromClassHome(MainActivity main) {
        openClassHome(main).getView().findViewById(R.id.btnWorkPublish).performClick();
        idleUntil(() -> fragment(main, HomeworkPublishDialogFragment.class) != null);
        // The form lives in a dialog's window, so its views are searched from that dialog's decor
        // view.
        View form = fragment(main, HomeworkPublishDialogFragment.class).getDialog().getWindow().getDecorView();
        idleUntil(() -> allShown(form, "数学").size() == 1);
        return form;
    }

    /** Publish from a class's home page; that class is already chosen. */
    @Test
    public void publishesFromTheClassHomePageForThatClass() {
        MainActivity main = signIn();
        View form = openFormFromClassHome(main);

        form.findViewById(R.id.btn_send).performClick();
        toastIs("请选择作业科目");
        tap(form, "数学");
        ((EditText) form.findViewById(R.id.et_homework_content)).setText("口算练习");
        form.findViewById(R.id.btn_send).performClick();
        confirm();
        toastIs("发送成功");

        List<JSONObject> sent = server().getStore().rows("homeworks", "content", "口算练习");
        assertEquals(1, sent.size());
        assertEquals("c1", sent.get(0).getString("classid"));
        assertEquals("sub2", sent.get(0).getString("subjectid"));
        // No date was picked in this test, so the stored work date is expected to be today.
        assertEquals(LocalDate.now().toString(), sent.get(0).getString("workdate"));
        idleUntil(() -> fragment(main, HomeworkPublishDialogFragment.class) == null);
    }

    /** The teacher leaves the app right after a send; the form still closes, and no crash follows. */
    @Test
    public void closesTheFormWhenTheAppIsLeftRightAfterSending() {
        MainActivity main = signIn();
        View form = openFormFromClassHome(main);
        tap(form, "数学");
        ((EditText) form.findViewById(R.id.et_homework_content)).setText("听写");
        form.findViewById(R.id.btn_send).performClick();
        confirm();
        toastIs("发送成功");

        // The pause, save-state and stop calls mimic the app going to the background. After the
        // state is saved, the activity is stopped while the two-second idle lets work pending from
        // the send run.
        Instrumentation system = getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnSaveInstanceState(main, new Bundle());
        system.callActivityOnStop(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        // After the restart, start and resume calls, the publish dialog fragment must be gone, and
        // any crash would have failed the test before this point.
        idleUntil(() -> fragment(main, HomeworkPublishDialogFragment.class) == null);
    }
}
