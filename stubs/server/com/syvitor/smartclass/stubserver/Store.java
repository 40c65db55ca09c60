// Replacement school server used for running and testing the app here (the real school server cannot be had).
// Store: ALL server data, in memory, seeded from stubs/server/seed.json. Tables are JSON arrays of JSON objects
// (fastjson), so tests can inspect them directly, e.g. server.getStore().table("feedback").
package com.syvitor.smartclass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    /** One stored upload or seed file. */
    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final JSONObject db;
    public final String baseUrl;
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final LocalDate termStart;
    private int seq = 1000;

    /** @param seedJson seed text; "@base/" is replaced by baseUrl, "@dN" by the date today+N (yyyy-MM-dd). */
    public Store(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        String text = seedJson.replace("@base/", baseUrl);
        Matcher m = Pattern.compile("@d([+-]?\\d+)").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(Long.parseLong(m.group(1).replace("+", ""))).toString());
        }
        m.appendTail(sb);
        db = JSON.parseObject(sb.toString());
        for (Object o : table("files")) { // the seed's files, served as files/seed/<name>: a picture of a colour, or a text
            JSONObject f = (JSONObject) o;
            putFile("seed/" + f.getString("name"), f.getString("name"), f.containsKey("text") ? "text/plain; charset=utf-8" : "image/png",
                    f.containsKey("text") ? f.getString("text").getBytes(StandardCharsets.UTF_8) : SchoolServer.png(48, 48, Integer.parseInt(f.getString("color"), 16)));
        }
        JSONObject term = db.getJSONObject("term");
        int current = term == null ? 1 : Math.max(1, term.getIntValue("currentWeek"));
        termStart = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(current - 1);
    }

    // ------------------------------------------------------------------ tables

    public JSONArray table(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    /** Rows of a table whose key equals val (all rows when key is null). */
    public List<JSONObject> rows(String table, String key, String val) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (key == null || eq(r.getString(key), val)) out.add(r);
        }
        return out;
    }

    public JSONObject find(String table, String key, String val) {
        if (val == null || val.isEmpty()) return null;
        for (Object o : table(table)) {
            if (val.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    public boolean remove(String table, JSONObject row) {
        return table(table).remove(row);
    }

    public synchronized String newId(String prefix) {
        return prefix + (++seq);
    }

    public JSONObject school(String id) { return find("schools", "schoolid", id); }
    public JSONObject clazz(String id) { return find("classes", "classid", id); }
    public JSONObject grade(String id) { return find("grades", "gradeid", id); }
    public JSONObject user(String id) { return find("users", "userid", id); }
    public JSONObject student(String id) { return find("students", "studentid", id); }
    public JSONObject subject(String id) { return find("subjects", "subjectid", id); }
    public JSONObject scheme(String id) { return find("schemes", "schemenid", id); }

    /** Feedback kept by common/feedback (userid, content, contacts, images, time). */
    public List<JSONObject> feedback() { return rows("feedback", null, null); }

    public StoredFile putFile(String id, String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile(name, contentType, bytes);
        files.put(id, f);
        return f;
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null || b.isEmpty() : a.equals(b);
    }

    static String s(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    // ------------------------------------------------------------------ time

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String now() { return LocalDateTime.now().format(DT); }

    public static String today() { return LocalDate.now().toString(); }

    /** Date part of "yyyy-MM-dd[ HH:mm[:ss]]" (today when unparsable). */
    public static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** Normalises a client date/time to "yyyy-MM-dd HH:mm:ss" (now when empty, current time when only a date). */
    public static String dateTime(String s) {
        if (s == null || s.trim().length() < 10) return now();
        String t = s.trim().replace('/', '-').replace('T', ' ');
        if (t.length() == 10) return t + LocalDateTime.now().format(DateTimeFormatter.ofPattern(" HH:mm:ss"));
        if (t.length() == 16) return t + ":00";
        return t.length() > 19 ? t.substring(0, 19) : t;
    }

    public static long millis(String dateTime) {
        try {
            return LocalDateTime.parse(dateTime(dateTime), DT).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    public int weekCount() {
        JSONObject term = db.getJSONObject("term");
        return term == null ? 20 : Math.max(1, term.getIntValue("weeks"));
    }

    /** Teaching week (1-based, from the term start Monday) that contains the date. */
    public int weekOf(String dateTime) {
        return (int) Math.floorDiv(ChronoUnit.DAYS.between(termStart, date(dateTime)), 7L) + 1;
    }

    public int currentWeek() { return weekOf(today()); }

    public List<JSONObject> weeks() {
        List<JSONObject> out = new ArrayList<>();
        int cur = currentWeek();
        for (int i = 1; i <= Math.max(weekCount(), cur); i++) {
            JSONObject w = new JSONObject();
            w.put("weekno", i);
            w.put("weekname", "第" + i + "周");
            w.put("iscurrent", i == cur ? 1 : 0);
            out.add(w);
        }
        return out;
    }

    /** The school's cycles in cycleno order, each with start/end dates and active=1 for the one containing today. */
    public List<JSONObject> cycles(String schoolId) {
        List<JSONObject> out = new ArrayList<>(rows("cycles", "schoolid", schoolId));
        out.sort(Comparator.comparingInt(c -> c.getIntValue("cycleno")));
        JSONObject term = db.getJSONObject("term");
        int days = term == null || term.getIntValue("cycleDays") <= 0 ? 28 : term.getIntValue("cycleDays");
        LocalDate today = LocalDate.now();
        JSONObject active = null;
        for (int i = 0; i < out.size(); i++) {
            JSONObject c = out.get(i);
            LocalDate start = termStart.plusDays((long) i * days);
            c.put("startdate", start.toString());
            c.put("enddate", start.plusDays(days - 1).toString());
            if (!today.isBefore(start)) active = c;
        }
        for (JSONObject c : out) c.put("active", c == active || (active == null && c == out.get(0)) ? 1 : 0);
        return out;
    }

    /** Id of the cycle of the school containing the date (the first/last cycle outside the covered range). */
    public String cycleOf(String schoolId, String dateTime) {
        LocalDate d = date(dateTime);
        String found = "";
        for (JSONObject c : cycles(schoolId)) {
            if (found.isEmpty() || !d.isBefore(LocalDate.parse(c.getString("startdate")))) found = c.getString("cycleid");
        }
        return found;
    }

    public String activeCycle(String schoolId) {
        for (JSONObject c : cycles(schoolId)) if (c.getIntValue("active") == 1) return c.getString("cycleid");
        return "";
    }
}
