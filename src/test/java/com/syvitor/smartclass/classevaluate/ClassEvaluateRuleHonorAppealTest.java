/*
 * Exercises three side tabs of the class-performance screen through the UI and the stub server's
 * store: the per-class rules pages, the honors list with its review flow, and the appeals review.
 * Each test opens its tab with open(), waits for texts with await() or idleUntil(), and reaches
 * dialog contents through dialogRoot(), which passes over loading dialogs. Extra honor or appeal
 * rows go into the store before the tab opens, so the first load carries them. After each action
 * the tests read the same store to check what the app sent.
 */
package com.syvitor.smartclass.classevaluate;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 制度查看, 学生荣誉 and 错误申诉. */
public class ClassEvaluateRuleHonorAppealTest extends ClassEvaluateTestCase {

    /**
     * Gathers the last URL of each shown WebView and skips views that have loaded nothing yet, so
     * the count grows only as pages begin to load.
     */
    private static List<String> loadedUrls(View root) {
        List<String> urls = new ArrayList<>();
        for (View v : all(root, WebView.class)) {
            if (shadowOf((WebView) v).getLastLoadedUrl() != null) urls.add(shadowOf((WebView) v).getLastLoadedUrl());
        }
        return urls;
    }

    private static String fetch(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token; an empty body has no token and next() throws.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** One rules page per class, served by the school server the page-host setting points at. */
    @Test
    public void readsEachClassRulesPage() throws Exception {
        View root = open("制度查看");
        await(root, "七年级(1)班");
        // Waits for one web view per class; the checks below expect class c1's page first and
        // class c3's second.
        idleUntil(() -> loadedUrls(root).size() == 2);
        String first = loadedUrls(root).get(0), second = loadedUrls(root).get(1);
        assertTrue(first, first.startsWith(server().getBaseUrl()) && first.contains("classid=c1"));
        assertTrue(second, second.contains("classid=c3"));
        // The served page is fetched over HTTP to check its text, since the WebView shadow records
        // the URL without rendering it.
        String page = fetch(first);
        assertTrue(page, page.contains("一年级(1)班 班级考评细则") && page.contains("认真听讲") && page.contains("乱扔垃圾"));
        assertTrue(fetch(second).contains("七年级(1)班 班级考评细则"));
    }

    /** Each class's approved honors. */
    @Test
    public void browsesStudentHonorsPerClass() {
        // A rejected honor (status 2) for the first class, added before the tab opens so the first
        // load carries it; the list must leave it out.
        server().getStore().table("honors").add(JSONObject.parseObject("{honorid:'hn8',studentid:'st2',classid:'c1',name:'绘画比赛三等奖',"
                + "level:'校级',honordate:'2026-01-01',images:[],applytime:'2026-01-02 18:00:00',status:2,remark:'',approvalcontent:'材料不全'}"));
        View root = open("学生荣誉");
        await(root, "校运会跳绳第一名");
        assertTrue(joinedTexts(row(root, "校运会跳绳第一名")).contains("孙小美"));
        assertFalse(shows(root, "区作文比赛一等奖")); // not approved yet
        assertFalse(shows(root, "绘画比赛三等奖")); // rejected
        clickText(root, "七年级(1)班");
        await(root, "暂无学生上传荣誉");
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // match count: "a X b X" gives three pieces and two matches. After the class switch the
        // name must appear exactly once.
        assertEquals(1, joinedTexts(root).split("校运会跳绳第一名", -1).length - 1);
    }

    /** Approving an honor application with personal and class points (0..30); rejecting another. */
    @Test
    public void verifiesAnHonorApplicationWithPoints() {
        // A pending (status 0) honor hn9, reviewed second below and rejected.
        server().getStore().table("honors").add(JSONObject.parseObject("{honorid:'hn9',studentid:'st2',classid:'c1',name:'绘画比赛三等奖',"
                + "level:'校级',honordate:'2026-01-01',images:[],applytime:'2026-01-02 18:00:00',status:0,remark:'',approvalcontent:''}"));
        View root = open("学生荣誉");
        clickText(root, "荣誉审核");
        await(root, "区作文比赛一等奖");
        tap(row(root, "区作文比赛一等奖"), R.id.tv_approval);
        idleUntil(() -> dialog() instanceof MaterialDialog && view(dialogRoot(), R.id.btn_approve) != null);
        View d = dialogRoot();
        // Worked numbers: two increments take the personal points from 0 to 2; decrementing the
        // class points at 0 leaves 0 and one increment makes 1, so the store must read "2" and
        // "1".
        tap(d, R.id.ib_inc_forgrjt);
        tap(d, R.id.ib_inc_forgrjt);
        tap(d, R.id.ib_decrease_forkw); // stays at 0
        tap(d, R.id.ib_inc_forkw);
        ((EditText) view(d, R.id.et_remark)).setText("表现突出");
        tap(d, R.id.btn_approve);
        toastIs("审核成功");
        idleUntil(() -> !shows(root, "区作文比赛一等奖"));

        // hn1 is the row behind the honor approved above; status 1 marks approval.
        JSONObject h = server().getStore().find("honors", "honorid", "hn1");
        assertEquals(1, h.getIntValue("status"));
        assertEquals("2", h.getString("personscore"));
        assertEquals("1", h.getString("classscore"));
        assertEquals("表现突出", h.getString("approvalcontent"));

        tap(row(root, "绘画比赛三等奖"), R.id.tv_approval);
        // dialog() can still return the dismissed approval dialog, so the isShowing check keeps
        // the wait going until the new one is up.
        idleUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing() && view(dialogRoot(), R.id.btn_reject) != null);
        ((EditText) view(dialogRoot(), R.id.et_remark)).setText("材料不全");
        tap(dialogRoot(), R.id.btn_reject);
        idleUntil(() -> !shows(root, "绘画比赛三等奖"));
        // Rejection stores status 2 and keeps the typed text as approvalcontent.
        assertEquals(2, server().getStore().find("honors", "honorid", "hn9").getIntValue("status"));
        assertEquals("材料不全", server().getStore().find("honors", "honorid", "hn9").getString("approvalcontent"));
    }

    /** Pending and past appeals; approving one and rejecting another, with comments. */
    @Test
    public void reviewsClassEvaluationAppeals() {
        // A second pending appeal against event ev1, rejected later; it is added before the tab
        // opens so the first load carries it.
        server().getStore().table("classAppeals").add(JSONObject.parseObject("{appealid:'ca9',eventid:'ev1',studentid:'st1',reason:'不是我',"
                + "images:[],appealtime:'2026-01-02 09:00:00',status:0,remark:''}"));
        View root = open("错误申诉");
        await(root, "当时是在讨论问题");
        assertTrue(joinedTexts(row(root, "当时是在讨论问题")).contains("李四"));
        assertTrue(joinedTexts(row(root, "当时是在讨论问题")).contains("待审核"));
        clickText(root, "申诉记录");
        await(root, "作业已补交");
        assertTrue(joinedTexts(row(root, "作业已补交")).contains("已拒绝"));

        clickText(root, "待审核");
        tap(row(root, "当时是在讨论问题"), R.id.tv_action);
        idleUntil(() -> dialog() instanceof MaterialDialog && view(dialogRoot(), R.id.et_comment) != null);
        ((EditText) view(dialogRoot(), R.id.et_comment)).setText("情况属实");
        tap(dialogRoot(), R.id.btn_approve);
        // Approving goes through a confirmation dialog, which confirm() answers by its message.
        confirm("确认通过该申诉？");
        toastIs("操作成功");
        idleUntil(() -> !shows(root, "当时是在讨论问题"));

        JSONObject a = server().getStore().find("classAppeals", "appealid", "ca1");
        assertEquals(1, a.getIntValue("status"));
        assertEquals("情况属实", a.getString("remark"));
        // Approving appeal ca1 voids event ev2 in the events table; rejecting below must leave ev1
        // with voided 0.
        assertEquals(1, server().getStore().find("events", "eventid", "ev2").getIntValue("voided"));

        tap(row(root, "不是我"), R.id.tv_action);
        idleUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing() && view(dialogRoot(), R.id.et_comment) != null);
        ((EditText) view(dialogRoot(), R.id.et_comment)).setText("核实无误");
        tap(dialogRoot(), R.id.btn_reject);
        confirm("确认拒绝该申诉？");
        idleUntil(() -> !shows(root, "不是我"));
        assertEquals(2, server().getStore().find("classAppeals", "appealid", "ca9").getIntValue("status"));
        assertEquals("核实无误", server().getStore().find("classAppeals", "appealid", "ca9").getString("remark"));
        assertEquals(0, server().getStore().find("events", "eventid", "ev1").getIntValue("voided"));
    }
}
