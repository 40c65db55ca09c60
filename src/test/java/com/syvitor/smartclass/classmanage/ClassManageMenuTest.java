/*
 * Checks the class-management side menu: which entries it lists and that each entry shows its
 * page. opens() finds a tab by the title's index in menuTitles(), taps it and asserts the page's
 * fragment is visible. The title list and the tab order must therefore agree.
 */
package com.syvitor.smartclass.classmanage;

import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.fragment.ClassLeaveApprovalFragment;
import com.syvitor.smartclass.fragment.ClassNoticeFragment;
import com.syvitor.smartclass.fragment.ClassStudentFragment;
import com.syvitor.smartclass.fragment.ClassTeacherHomeFragment;
import com.syvitor.smartclass.fragment.ClassTeacherSummonsFragment;
import com.syvitor.smartclass.fragment.SubjectExerciseFragment;

import org.junit.Test;

import java.util.Arrays;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassManageMenuTest extends ClassManageTestBase {

    private void opens(String title, Class<? extends Fragment> page) {
        VerticalTabLayout menu = main.findViewById(com.syvitor.smartclass.R.id.vtlClassManageMenu);
        menu.getTabAt(menuTitles().indexOf(title)).performClick();
        assertTrue(title, fragment(page, null).isVisible());
    }

    @Test
    public void menuOpensEachPage() {
        openMenu("班级通知");
        // A class master sees six entries, the students entry among them.
        assertEquals(Arrays.asList("班级通知", "老师呼叫", "请假管理", "班级学生", "任课老师", "每日一题"), menuTitles());
        fragment(ClassNoticeFragment.class, null);
        opens("老师呼叫", ClassTeacherSummonsFragment.class);
        opens("请假管理", ClassLeaveApprovalFragment.class);
        opens("班级学生", ClassStudentFragment.class);
        opens("任课老师", ClassTeacherHomeFragment.class);
        opens("每日一题", SubjectExerciseFragment.class);
        // Going back to the first entry checks that a page opened earlier can be shown again.
        opens("班级通知", ClassNoticeFragment.class);
    }

    @Test
    public void studentsEntryOnlyForAClassMaster() {
        // A teacher who teaches 一年级(2)班 but is master of no class.
        server().getStore().table("users").add(JSONObject.parseObject("{'userid':'t9','schoolid':'s1','account':'teacher09',"
                + "'password':'49e6a85884a37d91','name':'周老师','usertype':0,'phone':'13800000009','role':'任课老师','avatar':'',"
                + "'usercode':'T0009','isschement':0,'isassist':0}"));
        // Links the new teacher to class c2 as a subject teacher only.
        server().getStore().table("teaching").add(JSONObject.parseObject("{'teacherid':'t9','classid':'c2','subjectid':'sub3'}"));
        openMenu(signIn("teacher09", "123456"), "班级通知");
        // Five entries: the students entry is gone and the later tabs move up one index, which
        // opens() follows through menuTitles().
        assertEquals(Arrays.asList("班级通知", "老师呼叫", "请假管理", "任课老师", "每日一题"), menuTitles());
        opens("任课老师", ClassTeacherHomeFragment.class);
        opens("每日一题", SubjectExerciseFragment.class);
    }
}
