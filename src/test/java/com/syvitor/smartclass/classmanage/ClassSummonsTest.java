/*
 * Tests the 老师呼叫 pages. One is the per-class summons list, where an open summons is confirmed as
 * passed on. The other is the send form, where students of a class are picked and a summons text
 * is sent. Results are read back from the stub store's summons table and from the lists after a
 * reload.
 */
package com.syvitor.smartclass.classmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.fragment.ClassSummonsEditFragment;
import com.syvitor.smartclass.fragment.ClassSummonsFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassSummonsTest extends ClassManageTestBase {

    @Test
    public void confirmsAClassSummonsAsPassedOn() {
        openMenu("老师呼叫");
        RecyclerView c1 = fragment(ClassSummonsFragment.class, "c1").getView().findViewById(R.id.rv_summons);
        // A summons already handled shows 已传达 where an open one offers 确认传达.
        assertShows(row(c1, "请李四同学放学后到数学办公室"), "已传达");
        View open = row(c1, "请张三同学课间到英语办公室");
        assertShows(open, "张老师");
        Button button = open.findViewById(R.id.btn_confirm);
        assertEquals("确认传达", button.getText().toString());

        button.performClick();
        confirm("确认已通知到所有学生该老师传唤信息?");
        toastIs("操作成功");
        // Status 1 in the store marks sm1 as passed on. The wait looks the row up afresh on every
        // check, so a rebuilt row is seen too.
        assertEquals(1, row("summons", "summonid", "sm1").getIntValue("status"));
        idleUntil(() -> "已传达".equals(((Button) row(c1, "请张三同学课间到英语办公室").findViewById(R.id.btn_confirm)).getText().toString()));

        clickText("七年级(1)班");
        RecyclerView c3 = fragment(ClassSummonsFragment.class, "c3").getView().findViewById(R.id.rv_summons);
        row(c3, "请刘洋同学到英语办公室");
        // c3's list holds its own summons and none naming 张三.
        assertFalse(shows(c3, "张三"));
    }

    /** The two tabs switch also when a list shown before (the first class's notices) holds its empty-list tip. */
    @Test
    public void switchesTabsWhenTheFirstClassHasNoNotices() {
        // Emptying the notices table leaves every class without notices before the menu opens.
        server().getStore().table("notices").clear();
        openMenu("老师呼叫");
        clickText("发送呼叫");
        // fragment() waits until each page has a view, so reaching both pages after each switch is
        // the whole check.
        fragment(ClassSummonsEditFragment.class, null);
        clickText("呼叫列表");
        fragment(ClassSummonsFragment.class, "c1");
    }

    @Test
    public void summonsChosenStudentsOfAClass() {
        openMenu("老师呼叫");
        clickText("发送呼叫");
        View edit = fragment(ClassSummonsEditFragment.class, null).getView();
        RecyclerView students = edit.findViewById(R.id.rv_summons_studens);
        // The confirm box comes before the form checks, so even the empty form asks for
        // confirmation before reporting the missing students.
        clickText(edit, "发送");
        confirm("确认发送该传唤内容？");
        toastIs("请选择需要传唤的学生");

        clickRow(edit.findViewById(R.id.rv_summons_class), "一年级(1)班");
        // Picking 张三 and 李四 writes a greeting naming them in pick order into the content field, as
        // the assertion below expects.
        pickStudents(students, "张三", "李四");
        row(students, "李四");
        EditText content = edit.findViewById(R.id.et_content);
        assertEquals("请张三、李四同学", content.getText().toString());
        // With the text cleared, the content check is the one that fails, because students are now
        // chosen.
        content.setText("");
        clickText(edit, "发送");
        confirm("确认发送该传唤内容？");
        toastIs("请输入传唤内容");
        content.setText("请张三、李四同学下课到办公室");
        clickText(edit, "发送");
        confirm("确认发送该传唤内容？");
        toastIs("发送成功");

        List<JSONObject> sent = server().getStore().rows("summons", "content", "请张三、李四同学下课到办公室");
        assertEquals(1, sent.size());
        assertEquals("c1", sent.get(0).getString("classid"));
        assertEquals("t1", sent.get(0).getString("senderid"));
        // A successful send clears both the content and the picked students.
        assertEquals("", content.getText().toString());
        assertFalse(shows(students, "李四"));

        clickText("呼叫列表");
        RecyclerView c1 = fragment(ClassSummonsFragment.class, "c1").getView().findViewById(R.id.rv_summons);
        // The list is reloaded through pull(), and the new row must show its sender 王老师.
        pull(fragment(ClassSummonsFragment.class, "c1").getView().findViewById(R.id.swipe_refresh_layout));
        assertTrue(shows(row(c1, "请张三、李四同学下课到办公室"), "王老师"));
    }
}
