package com.syvitor.smartclass.classevaluate;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the class-performance tab (班级表现) of the main window by what the user sees (on a tablet). */
@Config(qualifiers = "w800dp-h1280dp")
public abstract class ClassEvaluateTestCase extends AppTestCase {
    protected MainActivity main;

    /** Signs in, opens the class-performance tab and its side tab with the given title. */
    protected View open(String sideTab) {
        main = signIn();
        click(main, R.id.btn_tab_performance);
        View root = main.getWindow().getDecorView();
        clickText(root, sideTab);
        return root;
    }

    /** Adds a class-performance event of the seed's teacher to the server's data. */
    protected JSONObject addEvent(String classId, String studentId, String optionId, float score, String remark, String time) {
        JSONObject e = new JSONObject();
        e.put("eventid", server().getStore().newId("ev"));
        e.put("classid", classId);
        e.put("studentid", studentId);
        e.put("projectid", optionId.equals("o1") || optionId.equals("o2") ? "p1" : optionId.equals("o5") || optionId.equals("o6") ? "p3" : "p2");
        e.put("optionid", optionId);
        e.put("score", score);
        e.put("remark", remark);
        e.put("images", new JSONArray());
        e.put("operatorid", "t1");
        e.put("operatetime", time);
        server().getStore().table("events").add(e);
        return e;
    }

    protected static List<View> all(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (!v.isShown()) return;
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The first shown text view whose text contains the given text, or null. */
    protected static TextView text(View root, String text) {
        for (View v : all(root, TextView.class)) {
            if (((TextView) v).getText().toString().contains(text)) return (TextView) v;
        }
        return null;
    }

    /** The first shown view with the id inside the given view. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(View root, int id) {
        for (View v : all(root, View.class)) {
            if (v.getId() == id) return (T) v;
        }
        return null;
    }

    /** All shown texts in the view, joined by "|". */
    protected static String joinedTexts(View root) {
        return String.join("|", texts(root)) + "|";
    }

    /** Taps the view showing the text (or the nearest ancestor that takes taps). */
    protected void clickText(View root, String text) {
        await(root, text);
        View v = text(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idleUntil(() -> true);
    }

    /** Waits until the view shows the text. */
    protected void await(View root, String text) {
        try {
            idleUntil(() -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + joinedTexts(root));
        }
    }

    protected void tap(View root, int id) {
        idleUntil(() -> view(root, id) != null);
        view(root, id).performClick();
        idleUntil(() -> true);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last dialog up but a loading one, which may come and go over it while it loads. */
    protected View dialogRoot() {
        return shownDialog(d -> d.findViewById(R.id.progress_bar) == null).getWindow().getDecorView();
    }
}
