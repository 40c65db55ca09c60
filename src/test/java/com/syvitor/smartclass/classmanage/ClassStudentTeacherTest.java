/*
 * Checks two class-management pages against the stub store. On the 班级学生 page, a student's account
 * dialog grants class-management rights and resets the password, and the family dialog lists
 * contacts. The 任课老师 page lists each class's teachers and marks the head teacher. Each account
 * action passes through a confirm box and a toast before the store is read.
 */
package com.syvitor.smartclass.classmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.fragment.ClassStudentFragment;
import com.syvitor.smartclass.fragment.ClassTeacherFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ClassStudentTeacherTest extends ClassManageTestBase {

    @Test
    public void managesTheStudentsOfMyClass() {
        // A password is put on this stored row so the reset below can be seen removing it. The
        // checks for isauth and password read this same object later.
        JSONObject lisi = row("students", "studentid", "st2");
        lisi.put("password", "0123456789abcdef");
        openMenu("班级学生");
        RecyclerView students = fragment(ClassStudentFragment.class, null).getView().findViewById(R.id.rv_class_students);
        row(students, "周杰");
        // The student row must carry the account number 20260102, which the account dialog shows
        // again.
        assertShows(row(students, "李四"), "20260102");
        assertFalse(shows(students, "刘洋"));

        clickInRow(students, "李四", R.id.btn_edit);
        View account = dialogWith(R.id.btn_auth).getWindow().getDecorView();
        assertShows(account, "20260102");
        Button auth = account.findViewById(R.id.btn_auth);
        // The label offers granting while the right is absent and flips to withdrawing once the
        // server reports success.
        assertEquals("授权班级管理权限", auth.getText().toString());
        auth.performClick();
        confirm("确认授权该学生班级管理权限？");
        toastIs("设置成功");
        assertEquals(1, lisi.getIntValue("isauth"));
        assertEquals("取消班级管理权限", auth.getText().toString());

        // The reset goes through its own confirm box and toast; afterwards the password key must
        // be gone from the row.
        account.findViewById(R.id.btn_reset).performClick();
        confirm("确认重置该学生登录密码？");
        toastIs("重置成功");
        assertFalse(lisi.containsKey("password"));
        account.findViewById(R.id.ibtn_close).performClick();

        // The family button opens a separate dialog, found by its rv_family list, whose rows show
        // each relative with a phone number.
        clickInRow(students, "李四", R.id.btn_family);
        View family = dialogWith(R.id.rv_family).getWindow().getDecorView();
        assertShows(row((RecyclerView) family.findViewById(R.id.rv_family), "李妈妈"), "13900000002");
    }

    @Test
    public void showsTheTeachersOfEachClass() {
        openMenu("任课老师");
        RecyclerView c1 = fragment(ClassTeacherFragment.class, "c1").getView().findViewById(R.id.recyclerView);
        assertShows(row(c1, "王老师"), "班主任");
        View li = row(c1, "李老师");
        assertShows(li, "任教科目:数学");
        assertFalse(shows(li, "班主任"));
        assertShows(row(c1, "张老师"), "任教科目:英语");

        // On c3's page the roles swap: 李老师 heads the class and 王老师 teaches 数学, so each role is
        // read per class.
        clickText("七年级(1)班");
        RecyclerView c3 = fragment(ClassTeacherFragment.class, "c3").getView().findViewById(R.id.recyclerView);
        assertShows(row(c3, "李老师"), "班主任");
        assertShows(row(c3, "王老师"), "任教科目:数学");
    }
}
