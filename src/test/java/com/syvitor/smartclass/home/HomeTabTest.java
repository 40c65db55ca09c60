/*
 * Signs in to the main window and checks the home tab against the stub server's store. It covers
 * the strip of pages, the school overview with week, cycle scores and school notices, and each
 * class page with its standing, notices, summons, homework grid and evaluation events, plus the
 * screens these lead to. Several tests add or change store rows before signIn so the pages load
 * them. The private helpers at the end wait for a class page to fill in, search a view tree by
 * type and id or text, and read texts, icons, colours and the honour strip's marks.
 */
package com.syvitor.smartclass.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.activity.NoticeActivity;
import com.syvitor.smartclass.activity.PhotoBrowseActivity;
import com.syvitor.smartclass.fragment.ClassEvaluateFragment;
import com.syvitor.smartclass.fragment.ClassNoticeFragment;
import com.syvitor.smartclass.fragment.HomeworkFragment;
import com.syvitor.smartclass.fragment.HomeworkPublishDialogFragment;
import com.syvitor.smartclass.fragment.NoticeDetailDialogFragment;
import com.syvitor.smartclass.fragment.SchoolHomeFragment;
import com.syvitor.smartclass.fragment.ShowSubjectHomeworkDialogFragment;
import com.syvitor.smartclass.stubserver.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, from the main window: whose page, the school overview, a class's home page, notices and photos. */
public class HomeTabTest extends AppTestCase {

    @Test
    public void homeShowsTheSchoolPageThenOnePagePerClass() {
        MainActivity main = signIn();
        SlidingTabLayout tabs = main.findViewById(R.id.slidingTabLayout);
        List<String> titles = new ArrayList<>();
        // Titles come from the sliding tab strip: the school page first, then one page per class.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals("[全校, 一年级(1)班, 七年级(1)班]", titles.toString());
        // Index 2 is 七年级(1)班, the page of class c3.
        tabs.getTitleView(2).performClick();
        // The page of the class the user only teaches shows that class's own data.
        idleUntil(() -> classPage(main, "c3") != null && shows(classPage(main, "c3").getView(), "请刘洋同学到英语办公室"));
        // The c1 summons must not leak onto c3's page.
        assertFalse(shows(classPage(main, "c3").getView(), "请张三同学课间到英语办公室"));
    }

    @Test
    public void aStudentOnDutyHasNoSchoolPage() {
        // Signs in with a student account number and password; that user's strip holds only
        // 一年级(1)班.
        MainActivity main = signIn("20260101", "123456");
        SlidingTabLayout tabs = main.findViewById(R.id.slidingTabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("一年级(1)班", tabs.getTitleView(0).getText().toString());
    }

    @Test
    public void schoolPageShowsLatestSchoolNoticesTheWeekAndTheCycleStatistic() {
        MainActivity main = signIn();
        View page = fragment(main, SchoolHomeFragment.class).getView();
        // The top score, the week label and the notice list are all awaited before any is read,
        // since each may fill in at a different time.
        idleUntil(() -> !text(page, R.id.tvFisrt).isEmpty() && !text(page, R.id.tv_week).isEmpty()
                && shows(page.findViewById(R.id.rvNotice), "校园安全教育周活动"));
        // The week label is built from the store's current week number.
        assertEquals("第" + server().getStore().currentWeek() + "周", text(page, R.id.tv_week));
        // Cycle scores: 一年级(1)班 100, 七年级 98 and 98, 一年级(2)班 97.
        assertEquals("100分（共1个班级)", text(page, R.id.tvFisrt));
        assertEquals("98分", text(page, R.id.tvMiddleScore));
        assertEquals("97分", text(page, R.id.tvLowScore));
        // The excellent and not-good lists name the classes holding the top and bottom scores, 100
        // and 97.
        assertEquals("[一年级(1)班]", texts(page.findViewById(R.id.rvExcellentClass)).toString());
        assertEquals("[一年级(2)班]", texts(page.findViewById(R.id.rvNotGoodClass)).toString());
        List<String> notices = texts(page.findViewById(R.id.rvNotice));
        // 关于期中考试安排的通知 must be listed above 校园安全教育周活动.
        assertTrue(notices.indexOf("关于期中考试安排的通知") < notices.indexOf("校园安全教育周活动"));
        assertFalse("class notices stay on class pages", notices.contains("家长会通知"));
        // A read notice is drawn in the secondary text colour and an unread one in black.
        assertEquals("read notices are grey", color(R.color.text_secondary), findView(page, TextView.class, "校园安全教育周活动").getCurrentTextColor());
        assertEquals(color(R.color.text_black), findView(page, TextView.class, "关于期中考试安排的通知").getCurrentTextColor());
    }

    @Test
    public void classPageShowsItsStandingAndAnotherCycleOnRequest() {
        Store store = server().getStore();
        // The added c1 record is dated at the start date of school s1's first cycle in the store,
        // so it falls into that cycle.
        JSONObject first = store.cycles("s1").get(0);
        store.table("schoolRecords").add(JSONObject.parseObject("{recordid:'srT',schemenid:'sch1',classid:'c1',studentid:'',projectid:'r1',"
                + "optionid:'r1o2',score:-5,remark:'',images:[],authorid:'t2',appealstatus:-1,recordtime:'" + first.getString("startdate") + " 08:00:00'}"));
        MainActivity main = signIn();
        View page = loadedClassPage(main, "c1");
        // The page opens on the second cycle, where c1 shows 100 points, first place and the
        // yellow cup.
        assertEquals("第2周期", text(page, R.id.tvCycleName));
        assertEquals("得分:100分 排名:第1名", text(page, R.id.tvClassPerformance));
        assertEquals(R.mipmap.ic_big_yellow_cup, shadowOf(((ImageView) page.findViewById(R.id.ivBigCups)).getDrawable()).getCreatedFromResId());
        RecyclerView awards = page.findViewById(R.id.rvClassHonors);
        // The strip has five entries and, in the current cycle, only the second is marked.
        assertEquals(5, awards.getAdapter().getItemCount());
        assertTrue(marked(awards).startsWith("[false, true, false, false"));

        // The third entry is a cycle that has not begun; it only raises a toast, and the page
        // stays on the second cycle.
        awards.getChildAt(2).performClick();
        idleUntil(() -> "该周期评比尚未开始".equals(latestToast()));
        assertEquals("第2周期", text(page, R.id.tvCycleName));

        // The first entry loads cycle 1, where c1 shows 95 points, second place and the grey cup.
        awards.getChildAt(0).performClick();
        idleUntil(() -> text(page, R.id.tvClassPerformance).equals("得分:95分 排名:第2名") && text(page, R.id.tvCycleName).equals("第1周期"));
        assertEquals(R.mipmap.ic_big_gary_cup, shadowOf(((ImageView) page.findViewById(R.id.ivBigCups)).getDrawable()).getCreatedFromResId());
        // The strip marks the chosen cycle only.
        idleUntil(() -> marked(awards).startsWith("[true, false, false, false"));
        // The school event list follows the chosen cycle: 校服不整 -5分 appears and 未佩戴红领巾 goes.
        idleUntil(() -> shows(page.findViewById(R.id.rvSchoolEvaluateEvent), "校服不整  -5分"));
        idleUntil(() -> !shows(page.findViewById(R.id.rvSchoolEvaluateEvent), "未佩戴红领巾"));
    }

    @Test
    public void classPageShowsTheClassNoticesOpensOneAndLeadsToAllOfThem() {
        MainActivity main = signIn();
        View page = loadedClassPage(main, "c1");
        RecyclerView notices = page.findViewById(R.id.rvNotice);
        // The class page lists its class notices, and the school notice stays off it.
        assertTrue(shows(notices, "一年级(1)班数学练习册收齐") && shows(notices, "家长会通知"));
        assertFalse("school notices stay on the school page", shows(notices, "关于期中考试安排的通知"));
        // The first row opens the detail dialog, whose web view must load the detail page of
        // notice n3.
        notices.getChildAt(0).performClick();
        idleUntil(() -> fragment(main, NoticeDetailDialogFragment.class) != null);
        WebView web = findView(fragment(main, NoticeDetailDialogFragment.class).getDialog().getWindow().getDecorView(), WebView.class);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("notice/detail.html?noticeid=n3"));

        // The dialog is dismissed before the more button is pressed; the button must bring up a
        // visible ClassNoticeFragment.
        fragment(main, NoticeDetailDialogFragment.class).dismiss();
        page.findViewById(R.id.btnNoticeMore).performClick();
        idleUntil(() -> fragment(main, ClassNoticeFragment.class) != null && fragment(main, ClassNoticeFragment.class).isVisible());
    }

    @Test
    public void confirmingASummonsMarksItOnTheServer() {
        MainActivity main = signIn();
        View page = loadedClassPage(main, "c1");
        RecyclerView summons = page.findViewById(R.id.rvTeacherSimmonsNotice);
        // The home page's summons row uses its own button id and the labels 待传答 and 已传答.
        TextView button = summons.getChildAt(0).findViewById(R.id.btn_simmon_confirm);
        assertEquals("待传答", button.getText().toString());
        button.performClick();
        confirm("确认已通知到所有学生该老师呼叫信息?");
        idleUntil(() -> "操作成功".equals(latestToast()));
        // The store records status 1 for sm1; afterwards the button shows 已传答 and is disabled.
        assertEquals(1, server().getStore().find("summons", "summonid", "sm1").getIntValue("status"));
        idleUntil(() -> "已传答".contentEquals(((TextView) summons.getChildAt(0).findViewById(R.id.btn_simmon_confirm)).getText()));
        assertFalse(summons.getChildAt(0).findViewById(R.id.btn_simmon_confirm).isEnabled());
    }

    @Test
    public void todaysHomeworkShowsPerSubjectAndLeadsToPublishing() {
        Store store = server().getStore();
        // hw2 is removed before sign-in, and the later checks expect 数学 to have no homework today.
        store.remove("homeworks", store.find("homeworks", "workid", "hw2"));
        // Seven subjects: the grid shows six and a "更多" entry.
        for (int k = 4; k <= 8; k++) {
            // Each added subject is also given to t1 in c1 through a teaching row, so it appears
            // in c1's grid.
            store.table("subjects").add(JSONObject.parseObject("{subjectid:'sub" + k + "',schoolid:'s1',subjectname:'科目" + k + "',subjectno:" + k + "}"));
            store.table("teaching").add(JSONObject.parseObject("{teacherid:'t1',classid:'c1',subjectid:'sub" + k + "'}"));
        }
        MainActivity main = signIn();
        View page = loadedClassPage(main, "c1");
        RecyclerView grid = page.findViewById(R.id.rvHomework);
        // Today's homework comes by its own request after the subjects.
        idleUntil(() -> grid.getAdapter().getItemCount() == 7 && grid.getChildCount() == 7 && icon(grid.getChildAt(0)) == R.drawable.chinesecolor);
        // A grey icon marks a subject without homework today. The seventh cell, index 6, is 更多.
        assertEquals(R.drawable.mathgary, icon(grid.getChildAt(1)));
        assertEquals("更多", text(grid.getChildAt(6), R.id.tv_subject_name));

        grid.getChildAt(1).performClick();
        idleUntil(() -> true);
        // A subject without homework opens no dialog.
        assertNull("no homework for 数学 today", fragment(main, ShowSubjectHomeworkDialogFragment.class));
        grid.getChildAt(0).performClick();
        idleUntil(() -> fragment(main, ShowSubjectHomeworkDialogFragment.class) != null);
        View dialog = fragment(main, ShowSubjectHomeworkDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("语文", text(dialog, R.id.tvSubject));
        idleUntil(() -> shows(dialog, "背诵课文《春晓》，完成练习册第5页。"));
        fragment(main, ShowSubjectHomeworkDialogFragment.class).dismiss();

        // The publish button opens its dialog. After that dialog is dismissed, 更多 opens the
        // homework page.
        page.findViewById(R.id.btnWorkPublish).performClick();
        idleUntil(() -> fragment(main, HomeworkPublishDialogFragment.class) != null);
        fragment(main, HomeworkPublishDialogFragment.class).dismiss();
        grid.getChildAt(6).performClick();
        idleUntil(() -> fragment(main, HomeworkFragment.class) != null && fragment(main, HomeworkFragment.class).isVisible());
    }

    @Test
    public void classPageShowsRecentEvaluationEventsAndLeadsToEntry() {
        MainActivity main = signIn();
        View page = loadedClassPage(main, "c1");
        View school = page.findViewById(R.id.rvSchoolEvaluateEvent);
        View classEvents = page.findViewById(R.id.rvClassEvaluateEvent);
        // The cycle's school records of every class; this week's class records only.
        idleUntil(() -> shows(school, "【仪容仪表】未佩戴红领巾  -2分") && shows(school, "【课间纪律】走廊追跑  -2分")
                && shows(classEvents, "说话打闹") && shows(classEvents, "认真听讲 2"));
        // Records of the page's own class are drawn in green and those of other classes in black.
        assertEquals("own class in green", color(R.color.colorGreen), findView(school, TextView.class, "【仪容仪表】未佩戴红领巾  -2分").getCurrentTextColor());
        assertEquals(color(R.color.text_black), findView(school, TextView.class, "【课间纪律】走廊追跑  -2分").getCurrentTextColor());
        // 未完成 is last week's record and so is left out of the class list.
        assertFalse("last week's record", shows(classEvents, "未完成"));
        page.findViewById(R.id.btnEventEntry).performClick();
        idleUntil(() -> fragment(main, ClassEvaluateFragment.class) != null && fragment(main, ClassEvaluateFragment.class).isVisible());
    }

    @Test
    public void schoolNoticesPageOpensOnTheChosenNoticeAndPages() {
        Store store = server().getStore();
        // Sixteen school notices, n10 to n25, with no classes and an office author name, bring the
        // school to the 18 counted below.
        for (int k = 10; k < 26; k++) {
            store.table("notices").add(JSONObject.parseObject("{noticeid:'n" + k + "',schoolid:'s1',authorid:'',authorname:'学校办公室',title:'旧通知" + k
                    + "',content:'内容',images:[],noticetime:'2020-01-" + k + " 09:00',classes:[],readby:[]}"));
        }
        MainActivity main = signIn();
        View page = fragment(main, SchoolHomeFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rvNotice);
        idleUntil(() -> shows(rv, "校园安全教育周活动"));
        // Row 1 is the second notice, n2; the notice screen opens on it while its list starts from
        // a first page.
        rv.getChildAt(1).performClick();
        NoticeActivity notices = follow(NoticeActivity.class);
        WebView web = notices.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("noticeid=n2"));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // 18 school notices: a first page of 15, the rest when the list is scrolled to its end.
        assertEquals(15, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Scrolling to the end loads the last three, and the web view must still show n2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 18);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("noticeid=n2"));
    }

    @Test
    public void photosOfAnImageGridOpenFullScreen() {
        Store store = server().getStore();
        // lv3 gets two images served from the store's base URL, so its image grid has two cells.
        store.find("leaves", "leaveid", "lv3").put("images", JSONArray.parseArray(
                "[{url:'" + store.baseUrl + "files/seed/evidence1.png'},{url:'" + store.baseUrl + "files/seed/evidence2.png'}]"));
        MainActivity main = signIn();
        click(main, R.id.btn_tab_class);
        idleUntil(() -> main.findViewById(R.id.vtlClassManageMenu) != null);
        VerticalTabLayout menu = main.findViewById(R.id.vtlClassManageMenu);
        // The leave page is opened by matching the menu title, because this class does not have
        // the class-management helpers.
        for (int i = 0; i < menu.getTabCount(); i++) {
            if ("请假管理".equals(menu.getTabAt(i).getTitle().getContent())) menu.getTabAt(i).performClick();
        }
        View leaves = main.findViewById(R.id.container);
        idleUntil(() -> findView(leaves, RecyclerView.class, R.id.rv_images) != null
                && findView(leaves, RecyclerView.class, R.id.rv_images).getChildCount() == 2);
        // Cell 1 is the second picture, so the browser opens on page 2 of 2; paging back to item 0
        // updates the indicator.
        findView(leaves, RecyclerView.class, R.id.rv_images).getChildAt(1).performClick();
        PhotoBrowseActivity photos = follow(PhotoBrowseActivity.class);
        assertEquals("2/2", text(photos.getWindow().getDecorView(), R.id.tv_indicator));
        android.support.v4.view.ViewPager pager = photos.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("1/2", text(photos.getWindow().getDecorView(), R.id.tv_indicator));
    }

    // ---- finding what the home tab shows

    private View loadedClassPage(MainActivity main, String classId) {
        // A class page counts as loaded once its score, cycle name, notices, summons and at least
        // two honour entries are shown.
        idleUntil(() -> classPage(main, classId) != null);
        View page = classPage(main, classId).getView();
        idleUntil(() -> !text(page, R.id.tvClassPerformance).isEmpty() && !text(page, R.id.tvCycleName).isEmpty() && rows(page, R.id.rvNotice) > 0 && rows(page, R.id.rvTeacherSimmonsNotice) > 0
                && ((RecyclerView) page.findViewById(R.id.rvClassHonors)).getChildCount() > 1);
        return page;
    }

    private static int rows(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        // An empty list may still hold a child such as an empty-list view, so empty data counts as
        // 0; otherwise the laid-out children are counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 0 ? 0 : list.getChildCount();
    }

    /** Per award shown in the strip: is its cycle the one shown. */
    private static String marked(RecyclerView awards) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < awards.getChildCount(); i++) {
            // A marked entry's icon frame has a GradientDrawable background, and any other
            // background counts as unmarked.
            out.add(awards.getChildAt(i).findViewById(R.id.fl_icon).getBackground() instanceof android.graphics.drawable.GradientDrawable);
        }
        return out.toString();
    }

    private static int color(int id) {
        // Resolves the colour resource with the Robolectric application, for comparison with a
        // TextView's current colour.
        return android.support.v4.content.ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id);
    }

    private static int icon(View item) {
        // Reads the resource id that the Robolectric shadow records for the drawable set on the
        // cell's iv_icon.
        return shadowOf(((ImageView) item.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> T findView(View root, Class<T> type) {
        // A null key matches the first view of the type.
        return findView(root, type, (Object) null);
    }

    /** The first view of the type below root with that id (an Integer) or that text (a String), or any when null. */
    private static <T extends View> T findView(View root, Class<T> type, Object key) {
        // An Integer key is compared with the boxed view id and a String key with a TextView's
        // text. The search is depth-first, checking the root before its children and children in
        // order.
        if (type.isInstance(root) && (key == null || key.equals(root.getId())
                || root instanceof TextView && key.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type, key);
                if (found != null) return found;
            }
        }
        // Returns null when nothing at or below root matches.
        return null;
    }
}
