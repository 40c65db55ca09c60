// Replacement school server used for running and testing the app here (the real school server cannot be had).
// Endpoints: one method per endpoint of the app's api/Api.java (paths, @Field names), answering with the models'
// JSON field names. Reads see earlier writes: everything goes through the in-memory Store. Each endpoint reads the
// form fields its Api method names, and nothing else.
package com.syvitor.smartclass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.syvitor.smartclass.stubserver.Store.s;

/**
 * Turns each form-encoded API call into the app's JSON envelope. call keeps the form and uploaded
 * parts in fields, and dispatch strips a leading v1/ and routes the path to one handler. A Fail
 * thrown anywhere becomes success=false with its code and message. Handlers read input through f
 * and i, check it with require and the need helpers, and read or change JSONObject rows held in
 * the Store. Answers are built as copies of those rows, so fields added to an answer do not land
 * on the stored row. Both call and page are synchronized because every helper reads the shared q.
 */
class Endpoints {
    /**
     * Level names for levels 1 to 4 as ranking computes them; weekTotal and performance index it
     * with level minus 1.
     */
    static final String[] LEVELS = {"优秀", "良好", "合格", "待提高"};

    /**
     * One item of a multipart request: its form field name, the client filename, the content type
     * and the raw bytes. upload treats a part with a null filename as not being a file.
     */
    static class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /**
     * Thrown by handlers to end a request early; call turns it into the error envelope. require
     * uses 400, missing rows use 404 and a failed login uses 401.
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Store st;
    /**
     * Form of the request being handled. call or page sets it before any helper reads it, and the
     * helpers take no form argument of their own.
     */
    private Map<String, String> q;
    private List<Part> parts;

    Endpoints(Store store) {
        this.st = store;
    }

    /**
     * Runs one request. On success the handler's return value, null included, becomes data under
     * code 200. Only Fail is caught here; any other RuntimeException goes back to the caller.
     */
    synchronized JSONObject call(String path, Map<String, String> form, List<Part> uploads) {
        q = form;
        parts = uploads;
        try {
            // Only a leading v1/ is cut, so v2/user/login keeps its prefix and reaches its own
            // case. The full path is kept for the not-found message.
            return obj("success", true, "code", 200, "msg", "操作成功", "data", dispatch(path.replaceFirst("^v1/", ""), path));
        } catch (Fail f) {
            return obj("success", false, "code", f.code, "msg", f.getMessage(), "data", null);
        }
    }

    /**
     * Maps the bare path to one handler. Handlers that return null give an envelope whose data is
     * null.
     */
    private Object dispatch(String p, String path) {
        switch (p) {
            // ---- user / common
            case "common/searchschool": return searchSchool();
            case "user/login": return login(false);
            case "v2/user/login": return login(true);
            case "user/changepassword": return changePassword();
            case "user/updateinfo": return updateInfo();
            case "common/feedback": return feedback();
            case "common/uploadfile": return upload(false);
            case "common/uploadfiles": return upload(true);
            case "publicdetail/rulelist": return ruleList();
            // ---- school base data
            case "school/getgradelist": case "school/getclasslist": return grades();
            case "school/getsubjects": return subjects();
            case "school/getweeklist": return arr(st.weeks());
            // ---- notices, leaves
            case "notice/getnoticelist": return notices("school");
            case "classmanage/getnoticelist": return notices("class");
            case "classmanage/getpulishnoticelist": return notices("mine");
            case "classmanage/publishnotice": return publishNotice();
            case "classmanage/getleavelist": return leaves();
            case "classmanage/leaveapplybyteacher": return addLeave();
            case "classmanage/leaveaudit": return auditLeave();
            // ---- students, teachers, summons, honours
            case "classmanage/getteachstudent": return teachStudents();
            case "classmanage/getclassstudent": return classStudents();
            case "classmanage/resetstudentpwd": return studentSetting(true);
            case "classmanage/studentautherrole": return studentSetting(false);
            // needStudent fails with 404 before studentOut could see a missing student.
            case "classmanage/getstudentdetail": return studentOut(needStudent(f("studentid")));
            case "classmanage/searchstudent": return searchStudent();
            case "classmanage/getclasssteachers": return classTeachers();
            case "classmanage/publishsummon": return publishSummons();
            case "classmanage/confirmsummon": return confirmSummons();
            case "classmanage/getsummonlist": return summonsList();
            case "classmanage/getclasshonorlist": return honors();
            case "classmanage/honoraudit": return auditHonor();
            // ---- class evaluation
            case "evaluate/getprojectlist": return classProjects();
            case "evaluate/evaluateinput": return evaluateInput();
            case "evaluate/getentryeventlist": return entryEvents();
            case "evaluate/revokeentryrecord": return revokeEntry();
            case "evaluate/getclassevluaterecord": return classRecords();
            case "evaluate/getclassweektotal": return weekTotal();
            // weekParam falls back to the current week when weekno is missing, blank or not
            // positive.
            case "evaluate/getstudentevaluatedetail": return performance(needStudent(f("studentid")), weekParam());
            case "evaluate/getmyselfevalute": return studentEvents();
            case "evaluate/getclassstudentevaluate": return classPerformances();
            case "evaluate/getappeallist": return classAppeals();
            case "evaluate/approveappeal": return approveClassAppeal();
            // ---- homework, exercises
            case "classmanage/getclasssubject": return classSubjects(true);
            case "classmanage/getclasssubjectbyclassid": return classSubjects(false);
            case "homework/publishhomework": return publishHomework();
            // Teachers' own homework is keyed by their userid. gettodayhomework keeps only rows
            // dated today and is not paged; the other two lists are paged.
            case "homework/getmypublishhomework": return homeworks("teacherid", uid(), false);
            case "homework/gettodayhomework": return homeworks("classid", f("classid"), true);
            case "homework/getclasssendedworks": return homeworks("classid", f("classid"), false);
            case "homework/savenosubmitrecord": return saveMisses();
            case "homework/getnosubmitrecord": return myMisses();
            // revoke either returns the deleted row or throws, so when it returns, this expression
            // always gives null data.
            case "homework/revokenosubmitrecord": return revoke("missRecords", "recordid", "teacherid") == null ? "" : null;
            case "homework/qualityentry": return qualityEntry();
            case "homework/getsingleworktotal": return singleStatistics();
            case "homework/getstudentworktotalbyclassid": return termStatistics();
            case "homework/getexcellentwrok": return excellentList();
            case "homework/publishexcellentwrok": return publishExcellent();
            case "classmanage/pubishsubjectexercise": return publishExercise();
            case "classmanage/getsubjectexerciselist": return exercises();
            case "classmanage/deleteexercise": return revoke("exercises", "exerciseid", "authorid") == null ? "" : null;
            // ---- school evaluation
            case "schemen/getmangecycle": return cycles();
            case "schemen/getprojectlist": return schemeFor();
            case "schemen/schemeninput": return schemeInput();
            case "schemen/getclassschemendetail": return schoolRecords();
            case "schemen/getclasscycleinfo": return classPerformance();
            case "schemen/appealsubmit": return submitSchoolAppeal();
            case "schemen/getappeallist": return schoolAppeals();
            case "schemen/appealaudit": return auditSchoolAppeal();
            case "schemen/revokeschemerecord": return revoke("schoolRecords", "recordid", "authorid") == null ? "" : null;
            case "schemen/getschoolstatistics": return classStatistics(false);
            case "schemen/getschoolevaluatestatistics": return schoolStatistic();
            case "schemen/imageenter": return imageEnter();
            // The bare schemen path answers with class statistics whose score and rank are
            // strings, plus the grade summary.
            case "schemen": return classStatistics(true);
            default: throw new Fail(404, "接口不存在: " + path);
        }
    }

    // ---- helpers

    private String f(String k) {
        // Missing fields read as the empty string and values come back trimmed, so handlers test
        // isEmpty rather than null.
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    /**
     * Falls back to def when the field is missing, blank or not an integer. For example, page=abc
     * gives 1 in page().
     */
    private int i(String k, int def) {
        try {
            return Integer.parseInt(f(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Gives def on any RuntimeException, which covers a null v as well as bad text. evaluateInput
     * and schemeInput rely on this so a blank score falls back to the option's own score.
     */
    private static float num(String v, float def) {
        try {
            return Float.parseFloat(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Maps a table name to "table:idField" for lookup. It is filled from the array below, two
     * entries at a time.
     */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        String[] k = {"leaves", "leaves:leaveid", "summons", "summons:summonid", "honors", "honors:honorid", "events", "events:eventid",
                "classAppeals", "classAppeals:appealid", "schoolAppeals", "schoolAppeals:appealid", "homeworks", "homeworks:workid",
                "missRecords", "missRecords:recordid", "schoolRecords", "schoolRecords:recordid", "exercises", "exercises:exerciseid"};
        // k[j] is the table name and k[j + 1] its "table:idField" value.
        for (int j = 0; j < k.length; j += 2) KEYS.put(k[j], k[j + 1]);
    }

    private JSONObject lookup(String kind, String v) {
        // Kind user tries the users table first and then students, so one call resolves a teacher
        // id or a student id. Any other kind must be a key of KEYS.
        if (kind.equals("user")) return st.user(v) != null ? st.user(v) : st.student(v);
        String[] tk = KEYS.get(kind).split(":");
        return st.find(tk[0], tk[1], v);
    }

    private JSONObject row(String kind, String field, String missing) {
        // Looks up the row whose id is in the named form field and fails with 404 and the given
        // message when there is none.
        JSONObject r = lookup(kind, f(field));
        if (r == null) throw new Fail(404, missing);
        return r;
    }

    /** A JSON list in a form field (e.g. classes=[{"classid":"c1"}]); plain "a,b" becomes [{marker:a},{marker:b}]. */
    private JSONArray list(String field, String marker) {
        // Input that parses but is not a non-empty array of objects that each hold marker gives an
        // empty array, so callers only need isEmpty to reject it. For example, classes=[1,2]
        // yields an empty array.
        JSONArray a = parseList(f(field), marker);
        return matches(a, marker) ? a : new JSONArray();
    }

    /**
     * Gives null for unparsable JSON, empty text or a lone object; matches then treats null as no
     * list.
     */
    private static JSONArray parseList(String v, String marker) {
        if (v.startsWith("[")) {
            try {
                return JSON.parseArray(v);
            } catch (RuntimeException e) {
                return null;
            }
        }
        // A lone {...} object is rejected rather than split on its commas.
        if (v.isEmpty() || v.startsWith("{")) return null;
        JSONArray a = new JSONArray();
        for (String x : v.split(",")) a.add(obj(marker, x.trim()));
        return a;
    }

    private static boolean matches(JSONArray a, String marker) {
        if (a == null || a.isEmpty()) return false;
        // One item without the marker key makes the whole list count as no match.
        for (Object o : a) if (!(o instanceof JSONObject) || !((JSONObject) o).containsKey(marker)) return false;
        return true;
    }

    /** Images as [{url}] (also accepts ["url", ...] or "url1,url2"). */
    static JSONArray imagesOf(String v) {
        JSONArray out = new JSONArray();
        v = v == null ? "" : v.trim();
        if (v.isEmpty()) return out;
        Object parsed = null;
        try {
            // Only text starting with [ or { is tried as JSON. If parsing fails, parsed stays null
            // and the text is split on commas below.
            if (v.startsWith("[") || v.startsWith("{")) parsed = JSON.parse(v);
        } catch (RuntimeException ignored) {
            // plain text
        }
        // A parsed array is used as it is, any other parsed value becomes a one-item list, and
        // plain text is split on commas.
        List<Object> items = parsed instanceof JSONArray ? (JSONArray) parsed
                : parsed != null ? Collections.singletonList(parsed) : Arrays.asList((Object[]) v.split(","));
        for (Object o : items) {
            // For an object, the url and fileurl strings are joined, so whichever one is set gives
            // the URL. Entries that end up empty are dropped.
            String url = o instanceof JSONObject ? s((JSONObject) o, "url") + s((JSONObject) o, "fileurl") : String.valueOf(o).trim();
            if (!url.isEmpty()) out.add(obj("url", url));
        }
        return out;
    }

    private JSONArray images(String field) { return imagesOf(f(field)); }

    private static JSONArray imgs(JSONObject o) {
        // Stored rows may have no images field. A null row or a missing field gives a fresh empty
        // array so answers always carry a list.
        JSONArray a = o == null ? null : o.getJSONArray("images");
        return a == null ? new JSONArray() : a;
    }

    private JSONArray page(List<JSONObject> all) {
        // Pages are 1-based with 15 items by default. page=2 with pagesize=10 returns items 10 to
        // 19, and a page past the end gives an empty array. A page below 1 becomes 1.
        int page = Math.max(1, i("page", 1)), size = i("pagesize", 15);
        // A zero or negative pagesize would make an empty range, so it is reset to 15.
        if (size <= 0) size = 15;
        JSONArray out = new JSONArray();
        for (int k = (page - 1) * size; k < all.size() && k < page * size; k++) out.add(all.get(k));
        return out;
    }

    private static JSONArray arr(List<JSONObject> l) { return new JSONArray(new ArrayList<Object>(l)); }

    private static List<JSONObject> sorted(List<JSONObject> l, Comparator<JSONObject> c) {
        // Sorts a copy, leaving the list that was passed in untouched.
        List<JSONObject> out = new ArrayList<>(l);
        out.sort(c);
        return out;
    }

    private static Comparator<JSONObject> desc(String... keys) {
        return (a, b) -> {
            // Compares each key in turn as a string, with the larger string first. Rows equal on
            // every key keep their order because List.sort is stable.
            for (String k : keys) if (!s(a, k).equals(s(b, k))) return s(b, k).compareTo(s(a, k));
            return 0;
        };
    }

    private static Comparator<JSONObject> byInt(String key) { return Comparator.comparingInt(x -> x.getIntValue(key)); }

    static JSONObject obj(Object... kv) { return put(new JSONObject(), kv); }

    static JSONObject put(JSONObject o, Object... kv) {
        // Reads alternating key and value arguments. A trailing key without a value is ignored,
        // because the loop needs k + 1 in range.
        for (int k = 0; k + 1 < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    /** A copy of a stored row (its field names are the wire names), with extra fields put on it. */
    static JSONObject cp(JSONObject row, Object... kv) { return put(new JSONObject(new LinkedHashMap<>(row)), kv); }

    /**
     * Whole floats become an Integer so the JSON shows 3 rather than 3.0; 2.5 stays a Float.
     */
    private static Number n(float v) { return v == Math.rint(v) ? (Number) (int) v : (Number) v; }

    /**
     * Cuts text longer than max and appends an ellipsis; text of exactly max characters is kept
     * whole.
     */
    private static String excerpt(String text, int max) { return text.length() > max ? text.substring(0, max) + "…" : text; }

    private static void require(boolean ok, String msg) {
        // Every failed check is reported as code 400 with the given message.
        if (!ok) throw new Fail(400, msg);
    }

    private String uid() { return f("userid"); }

    /**
     * Gives a teacher row or a student row, as lookup does, and null when userid matches neither.
     */
    private JSONObject currentUser() { return lookup("user", uid()); }

    private String schoolId() { return f("schoolid"); }

    private JSONObject needClass(String classId) {
        // Unknown classes end the request with 404 before the caller can store anything.
        if (st.clazz(classId) == null) throw new Fail(404, "班级不存在");
        return st.clazz(classId);
    }

    private JSONObject needStudent(String studentId) {
        if (st.student(studentId) == null) throw new Fail(404, "学生不存在");
        return st.student(studentId);
    }

    private String userName(String userId) {
        JSONObject u = lookup("user", userId);
        // Teacher rows carry name and student rows carry studentname. Ids that match no row give
        // the empty string.
        return u == null ? "" : u.containsKey("name") ? s(u, "name") : s(u, "studentname");
    }

    private String className(String classId) { return s(st.clazz(classId), "classname"); }

    private String subjectName(String subjectId) { return s(st.subject(subjectId), "subjectname"); }

    /**
     * True only when the class's masterid equals userId.
     */
    private boolean isMaster(String userId, String classId) { return userId.equals(s(st.clazz(classId), "masterid")); }

    private boolean teaches(String userId, String classId) {
        // True when a teaching row links the user to the class, or when the user is the class
        // master even without such a row.
        for (JSONObject t : st.rows("teaching", "teacherid", userId)) if (s(t, "classid").equals(classId)) return true;
        return isMaster(userId, classId);
    }

    /** Sets status (1 pass / 2 refuse) on a pending row, with a reply text and the auditor. */
    private void audit(JSONObject r, String replyKey, String replyField, String handled) {
        // Only a row still at status 0 can be audited, so a second audit fails with the handled
        // message.
        require(r.getIntValue("status") == 0, handled);
        // The -1 default makes a missing or non-numeric status fail the next check.
        int status = i("status", -1);
        require(status == 1 || status == 2, "审核状态错误");
        // The reply text comes from form field replyField but is stored under replyKey. For
        // example, auditHonor reads remark and stores it as approvalcontent.
        put(r, "status", status, replyKey, f(replyField), "auditor", uid());
    }

    private List<JSONObject> studentsOf(String classId) {
        // Students of a class in studentcode order as text, so code 10 sorts before code 9.
        return sorted(st.rows("students", "classid", classId), Comparator.comparing(x -> s(x, "studentcode")));
    }

    // ---- output shapes

    private JSONObject schoolOut(JSONObject sc) {
        // sc may be null, and orderno is then 0.
        return obj("schoolid", s(sc, "schoolid"), "schoolname", s(sc, "schoolname"), "schoollogo", s(sc, "schoollogo"),
                "orderno", sc == null ? 0 : sc.getIntValue("orderno"));
    }

    private JSONObject classOut(JSONObject c, boolean withStudents) {
        JSONArray students = new JSONArray();
        if (withStudents) for (JSONObject s : studentsOf(s(c, "classid"))) students.add(studentOut(s));
        // cp copies only the top level, so nested arrays stay shared with the stored class.
        // students is an empty array unless withStudents is set.
        JSONObject o = cp(c, "students", students);
        // masterid is dropped before the school's fields are merged into the copy.
        o.remove("masterid");
        o.putAll(schoolOut(st.school(s(c, "schoolid"))));
        return o;
    }

    private JSONObject studentOut(JSONObject s) {
        // familyinfo defaults to an empty array when the student has none.
        JSONObject o = cp(s, "classname", className(s(s, "classid")), "avatar", s(s, "avatar"), "isauth", s.getIntValue("isauth"),
                "familyinfo", s.getJSONArray("familyinfo") == null ? new JSONArray() : s.getJSONArray("familyinfo"));
        // Removing password touches only the copy; the stored student keeps it for login.
        o.remove("password");
        return o;
    }

    private List<JSONObject> classesOfSchool(String schoolId) {
        // Classes are ordered by their grade's gradeno, then by classno.
        return sorted(st.rows("classes", "schoolid", schoolId), Comparator.comparingInt((JSONObject c) ->
                st.grade(s(c, "gradeid")).getIntValue("gradeno")).thenComparing(byInt("classno")));
    }

    private JSONObject userOut(JSONObject u) {
        JSONArray roles = new JSONArray();
        // Student rows are told apart by having studentname. They get one class entry with role 0
        // and usertype 1, and their studentid doubles as userid.
        if (u.containsKey("studentname")) { // a student account (class / school duty students may use the pad)
            JSONObject c = st.clazz(s(u, "classid"));
            roles.add(put(classOut(c, false), "role", 0));
            return obj("userid", s(u, "studentid"), "name", s(u, "studentname"), "usertype", 1, "phone", "", "role", "学生",
                    "avatar", s(u, "avatar"), "school", schoolOut(st.school(s(c, "schoolid"))), "usercode", s(u, "studentcode"),
                    "studentid", s(u, "studentid"), "isschement", u.getIntValue("isschement"), "isassist", u.getIntValue("isauth"),
                    "classes", roles, "childrens", new JSONArray());
        }
        String userId = s(u, "userid");
        boolean master = false;
        // Walks every class of the user's school and adds role 1 where the user is master and role
        // 2 where the user only teaches. Being master of any class gives the whole account the
        // master title.
        for (JSONObject c : classesOfSchool(s(u, "schoolid"))) {
            boolean m = isMaster(userId, s(c, "classid"));
            master |= m;
            if (m || teaches(userId, s(c, "classid"))) roles.add(put(classOut(c, false), "role", m ? 1 : 2));
        }
        JSONObject o = cp(u, "role", master ? "班主任" : "任课老师", "school", schoolOut(st.school(s(u, "schoolid"))),
                "studentid", "", "classes", roles, "childrens", new JSONArray());
        // Login and internal fields are stripped from the copy before it goes out.
        for (String k : new String[]{"password", "account", "schoolid", "admin"}) o.remove(k);
        return o;
    }

    // ---- user / common

    private Object searchSchool() {
        List<JSONObject> out = new ArrayList<>();
        // An empty schoolname matches every school, because contains of the empty string is true.
        // Results follow orderno.
        for (JSONObject sc : sorted(st.rows("schools", null, null), byInt("orderno"))) {
            if (s(sc, "schoolname").contains(f("schoolname"))) out.add(schoolOut(sc));
        }
        return arr(out);
    }

    private Object login(boolean v2) {
        // Only the v2 login restricts the match to the given schoolid; the v1 login accepts any
        // school.
        String account = f("account"), pwd = f("password"), school = v2 ? f("schoolid") : "";
        require(!account.isEmpty(), "请输入账号");
        require(!pwd.isEmpty(), "请输入密码");
        // Candidates are teacher rows whose account, phone or usercode equals the input, then
        // students whose studentcode equals it. The first candidate in that order whose school and
        // password match wins.
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject u : st.rows("users", null, null)) {
            if (account.equals(s(u, "account")) || account.equals(s(u, "phone")) || account.equals(s(u, "usercode"))) found.add(u);
        }
        for (JSONObject s : st.rows("students", "studentcode", account)) found.add(s);
        for (JSONObject u : found) {
            // Students have no schoolid of their own, so their school comes from their class.
            String userSchool = u.containsKey("schoolid") ? s(u, "schoolid") : s(st.clazz(s(u, "classid")), "schoolid");
            // The password is compared case-insensitively with the stored value or the default.
            if ((school.isEmpty() || school.equals(userSchool)) && pwd.equalsIgnoreCase(password(u))) return userOut(u);
        }
        throw new Fail(401, "账号或密码错误");
    }

    /** The stored password hash (students without one have the school default). */
    private String password(JSONObject u) { return u.containsKey("password") ? s(u, "password") : s(st.db, "defaultStudentPassword"); }

    private Object changePassword() {
        JSONObject u = currentUser();
        if (u == null) throw new Fail(404, "用户不存在");
        // The old password is checked the same case-insensitive way as at login.
        require(f("oldpassword").equalsIgnoreCase(password(u)), "原密码错误");
        require(!f("password").isEmpty(), "新密码不能为空");
        // The new value is stored as sent, so the next login compares against it directly.
        u.put("password", f("password"));
        return null;
    }

    private Object updateInfo() {
        JSONObject u = currentUser();
        if (u == null) throw new Fail(404, "用户不存在");
        // The new name goes to studentname on student rows and to name on teacher rows. A blank
        // field leaves the old value.
        if (!f("username").isEmpty()) u.put(u.containsKey("studentname") ? "studentname" : "name", f("username"));
        if (!f("avatar").isEmpty()) u.put("avatar", f("avatar"));
        return null;
    }

    private Object feedback() {
        require(!f("content").isEmpty(), "请输入反馈内容");
        // Feedback is only stored; nothing reads the feedback table in these endpoints.
        st.table("feedback").add(obj("feedbackid", st.newId("fb"), "userid", uid(), "content", f("content"),
                "contacts", f("contacts"), "images", images("images"), "time", Store.now()));
        return null;
    }

    private Object upload(boolean fileModel) {
        Part file = null;
        // Among parts with a filename, the first one is taken, and any later part named filedata
        // replaces it. If no part has a filename, the first part is used.
        for (Part p : parts) if (p.filename != null && (file == null || "filedata".equals(p.name))) file = p;
        if (file == null && !parts.isEmpty()) file = parts.get(0);
        // A missing part or an empty body fails with 400.
        require(file != null && file.data != null && file.data.length > 0, "没有上传文件");
        // Strips any directory from the client filename, so C:\pics\a.png gives a.png. A missing
        // or empty name becomes file.
        String name = file.filename == null || file.filename.isEmpty() ? "file" : file.filename.replaceAll(".*[/\\\\]", "");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        // A multipart or missing content type counts as unknown. Unknown or octet-stream types are
        // replaced by a guess from the extension.
        String type = file.contentType == null || file.contentType.startsWith("multipart") ? "" : file.contentType;
        String fid = st.newId("f");
        st.putFile(fid, name, type.isEmpty() || type.equals("application/octet-stream") ? mime(ext) : type, file.data);
        String url;
        try {
            // The name is URL-encoded, and + is turned into %20 because URLEncoder writes spaces
            // as +.
            url = st.baseUrl + "files/" + fid + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (!fileModel) return obj("url", url);
        long size = file.data.length;
        // Sizes under 1024 bytes are shown in B and under 1048576 in KB with one decimal, so 1536
        // bytes gives 1.5KB. Larger sizes are shown in MB.
        String sizeText = size < 1024 ? size + "B" : size < 1048576 ? String.format("%.1fKB", size / 1024f) : String.format("%.1fMB", size / 1048576f);
        return obj("fileurl", url, "filesize", sizeText, "filefix", ext, "filename", name);
    }

    static String mime(String ext) {
        // Index 0 to 4 are image types, with jpg mapped to image/jpeg, and jpeg gives the same.
        // pdf and txt get their own types, and anything else is octet-stream.
        int k = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "pdf", "txt").indexOf(ext);
        return k < 0 ? "application/octet-stream" : k < 5 ? "image/" + (k == 0 ? "jpeg" : ext) : k == 5 ? "application/pdf" : "text/plain; charset=utf-8";
    }

    private Object ruleList() {
        JSONArray out = new JSONArray();
        for (JSONObject sc : st.rows("schemes", "schoolid", schoolId())) {
            JSONObject o = cp(sc);
            // The copy drops projects, so the stored scheme keeps its project list.
            o.remove("projects");
            out.add(o);
        }
        return out;
    }

    private Object grades() {
        String school = schoolId();
        JSONArray out = new JSONArray();
        for (JSONObject g : sorted(st.rows("grades", "schoolid", school), byInt("gradeno"))) {
            JSONArray classes = new JSONArray();
            // Each grade's classes keep the order from classesOfSchool.
            for (JSONObject c : classesOfSchool(school)) if (s(c, "gradeid").equals(s(g, "gradeid"))) classes.add(classOut(c, false));
            out.add(cp(g, "classes", classes));
        }
        return out;
    }

    private Object subjects() { return arr(sorted(st.rows("subjects", "schoolid", schoolId()), byInt("subjectno"))); }

    // ---- notices

    private JSONObject noticeOut(JSONObject n, String viewer) {
        // classes holds class ids and readby holds user ids. isread reports whether the viewer is
        // in readby, which page() fills when the detail page opens.
        JSONArray classes = n.getJSONArray("classes"), readBy = n.getJSONArray("readby");
        List<String> names = new ArrayList<>();
        for (Object c : classes) names.add(className(String.valueOf(c)));
        JSONObject author = st.user(s(n, "authorid"));
        // The first target class fills classid, and every target's name is joined into classname.
        // The author name falls back to the stored authorname when no user row matches.
        return obj("noticeid", s(n, "noticeid"), "title", s(n, "title"), "publishtime", s(n, "noticetime"), "noticetime", s(n, "noticetime"),
                "detailurl", st.baseUrl + "notice/detail.html?noticeid=" + s(n, "noticeid") + "&userid=" + viewer,
                "userid", s(n, "authorid"), "username", author == null ? s(n, "authorname") : s(author, "name"), "avatar", s(author, "avatar"),
                "classid", classes.isEmpty() ? "" : classes.getString(0), "classname", String.join("、", names),
                "summary", excerpt(s(n, "content"), 50), "isread", readBy.contains(viewer) ? 1 : 0);
    }

    /** School notices (no target class), a class's notices (a timed one once its time has come), or the notices the user published. */
    private Object notices(String which) {
        // now is cut to the same 16 characters as the noticetime that publishNotice stores, so the
        // two compare as strings.
        String user = uid(), classId = f("classid"), now = Store.now().substring(0, 16);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : sorted(st.rows("notices", null, null), desc("noticetime"))) {
            JSONArray c = n.getJSONArray("classes");
            // Class lists hide notices whose time is still ahead. The mine list is filtered by
            // classid only when one is given.
            boolean ok = which.equals("school") ? c.isEmpty() && s(n, "schoolid").equals(schoolId())
                    : which.equals("class") ? c.contains(classId) && s(n, "noticetime").compareTo(now) <= 0 : s(n, "authorid").equals(user) && (classId.isEmpty() || c.contains(classId));
            if (ok) out.add(noticeOut(n, user));
        }
        return page(out);
    }

    private Object publishNotice() {
        JSONArray targets = new JSONArray();
        for (Object o : list("classes", "classid")) {
            // Each target goes through needClass, so one unknown class fails the whole request.
            // Duplicate ids are dropped.
            String cid = s(needClass(s((JSONObject) o, "classid")), "classid");
            if (!targets.contains(cid)) targets.add(cid);
        }
        require(!targets.isEmpty(), "请选择接收班级");
        require(!f("title").isEmpty(), "请输入通知标题");
        String nid = st.newId("n");
        st.table("notices").add(obj("noticeid", nid, "schoolid", schoolId(), "authorid", uid(), "title", f("title"), "content", f("content"),
                "images", images("images"), "noticetime", Store.dateTime(f("publishtime")).substring(0, 16), "classes", targets,
                "readby", new JSONArray()));
        return null; // data: none (the client's raw ApiResponse may hold a cached typed parser for data)
    }

    // ---- leaves

    private Object leaves() {
        // type 0 lists pending leaves (status 0); any other type lists handled ones.
        int type = i("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : sorted(st.rows("leaves", "classid", f("classid")), desc("applytime"))) {
            if ((l.getIntValue("status") == 0) != (type == 0)) continue;
            JSONObject s = st.student(s(l, "studentid"));
            out.add(cp(l, "studentname", s(s, "studentname"), "studentcode", s(s, "studentcode"), "avatar", s(s, "avatar"), "images", imgs(l),
                    "canapproval", l.getIntValue("status") == 0 && teaches(uid(), s(l, "classid")) ? 1 : 0));
        }
        return page(out);
    }

    private Object addLeave() {
        String classId = s(needClass(f("classid")), "classid");
        JSONArray students = list("students", "studentid");
        require(!students.isEmpty(), "请选择学生");
        require(!f("starttime").isEmpty() && !f("endtime").isEmpty(), "请选择请假时间");
        // Times are compared as strings, so both must use the same sortable format.
        require(f("starttime").compareTo(f("endtime")) <= 0, "结束时间不能早于开始时间");
        // Rows collect in made and are stored only after every student has passed the checks, so a
        // bad student leaves nothing half-saved.
        List<JSONObject> made = new ArrayList<>();
        for (Object o : students) {
            JSONObject s = needStudent(s((JSONObject) o, "studentid"));
            require(s(s, "classid").equals(classId), s(s, "studentname") + "不在该班级");
            // A leave entered by a teacher or the master of the class starts approved (status 1);
            // otherwise it waits at status 0.
            made.add(obj("leaveid", st.newId("lv"), "studentid", s(s, "studentid"), "classid", s(s, "classid"), "starttime", f("starttime"),
                    "endtime", f("endtime"), "leavetype", i("leavetype", 0), "reason", f("reason"), "images", images("images"),
                    "applytime", Store.now(), "status", teaches(uid(), classId) ? 1 : 0, "remark", "", "createdby", uid()));
        }
        st.table("leaves").addAll(made);
        return null;
    }

    private Object auditLeave() {
        // Passes or refuses a pending leave, and the reply is stored in remark.
        audit(row("leaves", "leaveid", "请假记录不存在"), "remark", "remark", "该请假已处理");
        return null;
    }

    // ---- students / teachers / summons / honours

    private Object teachStudents() {
        JSONArray out = new JSONArray();
        for (Object o : list("classes", "classid")) {
            // Unknown class ids are skipped rather than failing the request.
            JSONObject c = st.clazz(s((JSONObject) o, "classid"));
            if (c != null) out.add(classOut(c, true));
        }
        return out;
    }

    private Object classStudents() {
        JSONArray out = new JSONArray();
        for (JSONObject s : studentsOf(f("classid"))) out.add(studentOut(s));
        return out;
    }

    /** resetstudentpwd (back to the default password) or studentautherrole (isauth); only the class master may. */
    private Object studentSetting(boolean resetPassword) {
        // Only the master of the student's own class passes the check below.
        JSONObject s = needStudent(f("studentid"));
        require(isMaster(uid(), s(s, "classid")), resetPassword ? "只有班主任可以重置学生密码" : "只有班主任可以设置学生权限");
        if (resetPassword) {
            // Removing password makes the student's login fall back to the default password.
            s.remove("password");
        } else {
            // authtype must be 0 or 1. The -1 default makes a missing value fail.
            require(i("authtype", -1) == 0 || i("authtype", -1) == 1, "权限类型错误");
            s.put("isauth", i("authtype", 0));
        }
        return null;
    }

    private Object searchStudent() {
        JSONArray out = new JSONArray();
        String key = f("searchkey"), school = schoolId();
        for (JSONObject s : st.rows("students", null, null)) {
            // An empty key returns nothing. Only students whose class belongs to the requested
            // school are checked.
            if (key.isEmpty() || !s(st.clazz(s(s, "classid")), "schoolid").equals(school)) continue;
            // Matches a substring of the name or of the student code.
            if (s(s, "studentname").contains(key) || s(s, "studentcode").contains(key)) out.add(studentOut(s));
        }
        return out;
    }

    private Object classTeachers() {
        JSONObject c = needClass(f("classid"));
        String master = s(c, "masterid");
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>(st.rows("teaching", "classid", s(c, "classid")));
        boolean masterTeaches = false;
        for (JSONObject t : rows) masterTeaches |= s(t, "teacherid").equals(master);
        // The master is added at the front with no subject when no teaching row names them.
        if (!masterTeaches) rows.add(0, obj("teacherid", master, "subjectid", ""));
        for (JSONObject t : rows) {
            JSONObject u = st.user(s(t, "teacherid"));
            // Teaching rows whose teacher has no user row are skipped.
            if (u == null) continue;
            out.add(obj("teacherid", s(u, "userid"), "teachername", s(u, "name"), "avatar", s(u, "avatar"),
                    "subjectname", subjectName(s(t, "subjectid")), "ismaster", s(u, "userid").equals(master) ? 1 : 0));
        }
        // Sorted by ismaster with high values first, so the master leads. Rows tied on ismaster
        // keep their teaching order.
        return arr(sorted(out, byInt("ismaster").reversed()));
    }

    private Object publishSummons() {
        require(!f("content").isEmpty(), "请输入家校联系内容");
        JSONArray classes = list("classes", "classid");
        require(!classes.isEmpty(), "请选择班级");
        for (Object o : classes) {
            // One summons row per class, starting unconfirmed (status 0).
            st.table("summons").add(obj("summonid", st.newId("sm"), "classid", s(needClass(s((JSONObject) o, "classid")), "classid"),
                    "senderid", uid(), "content", f("content"), "summondate", Store.now().substring(0, 16), "status", 0));
        }
        return null;
    }

    private Object confirmSummons() {
        JSONObject sm = row("summons", "summonid", "家校联系不存在");
        // Confirming again only overwrites confirmtime; no state check is made.
        put(sm, "status", 1, "confirmtime", Store.now());
        return null;
    }

    private Object summonsList() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sm : sorted(st.rows("summons", "classid", f("classid")), desc("summondate"))) {
            JSONObject u = st.user(s(sm, "senderid"));
            out.add(cp(sm, "teachername", s(u, "name"), "avatar", s(u, "avatar")));
        }
        return page(out);
    }

    private Object honors() {
        int type = i("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : sorted(st.rows("honors", "classid", f("classid")), desc("applytime"))) {
            // Unlike leaves, the type must equal the status exactly: 0 pending, 1 passed, 2
            // refused.
            if (h.getIntValue("status") != type) continue;
            JSONObject s = st.student(s(h, "studentid"));
            out.add(cp(h, "studentname", s(s, "studentname"), "studentcode", s(s, "studentcode"), "avatar", s(s, "avatar"), "images", imgs(h)));
        }
        return page(out);
    }

    private Object auditHonor() {
        JSONObject h = row("honors", "honorid", "荣誉申请不存在");
        audit(h, "approvalcontent", "remark", "该荣誉已审核");
        // Both scores are kept as the text sent, whatever the audit outcome.
        put(h, "personscore", f("personscore"), "classscore", f("classscore"));
        // num falls back to 0, so a blank or non-numeric personal score adds no event. For
        // example, personscore=2 on a passed honour stores an event scoring +2.
        float personal = num(f("personscore"), 0);
        if (h.getIntValue("status") == 1 && personal > 0) { // the student's personal points count in the class evaluation
            st.table("events").add(obj("eventid", st.newId("ev"), "classid", s(h, "classid"), "studentid", s(h, "studentid"),
                    "projectid", "honor", "projectname", "荣誉加分", "optionid", "", "optionname", s(h, "name"), "score", personal,
                    "remark", f("remark"), "images", new JSONArray(), "operatorid", uid(), "operatetime", Store.now()));
        }
        return null;
    }

    // ---- class evaluation

    private static JSONObject optionOf(String projectId, String optionId, List<JSONObject> projects) {
        // Looks for optionid within the named project, or within any project when projectId is
        // empty. The first match wins, and null means nothing matched.
        for (JSONObject p : projects) {
            if (!projectId.isEmpty() && !s(p, "projectid").equals(projectId)) continue;
            for (Object o : p.getJSONArray("options")) if (s((JSONObject) o, "optionid").equals(optionId)) return (JSONObject) o;
        }
        return null;
    }

    /** The event with its project/option names and the positive score + scoretype (1 = plus, 0 = minus); the entry and student lists put back the stored, signed score. */
    private JSONObject eventOut(JSONObject e) {
        float score = e.getFloatValue("score");
        JSONObject s = st.student(s(e, "studentid"));
        // A name stored on the event, as honour events have, wins over the project and option
        // lookup.
        return cp(e, "projectname", e.containsKey("projectname") ? s(e, "projectname") : s(st.find("projects", "projectid", s(e, "projectid")), "projectname"),
                "optionname", e.containsKey("optionname") ? s(e, "optionname") : s(optionOf(s(e, "projectid"), s(e, "optionid"), st.rows("projects", null, null)), "optionname"),
                "score", n(Math.abs(score)), "scoretype", score >= 0 ? 1 : 0, "images", imgs(e), "studentname", s(s, "studentname"),
                "studentcode", s(s, "studentcode"), "avatar", s(s, "avatar"));
    }

    /** Counted (not voided by an agreed appeal) events, newest first; null = any class/student, week 0 = all weeks. */
    private List<JSONObject> events(String classId, String studentId, int week) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : st.rows("events", null, null)) {
            // Events voided by an agreed class appeal never count.
            if (e.getIntValue("voided") == 1 || classId != null && !s(e, "classid").equals(classId)) continue;
            if (studentId != null && !s(e, "studentid").equals(studentId) || week > 0 && st.weekOf(s(e, "operatetime")) != week) continue;
            out.add(e);
        }
        return sorted(out, desc("operatetime"));
    }

    private int weekParam() { return i("weekno", 0) > 0 ? i("weekno", 0) : st.currentWeek(); }

    /**
     * Usage shares are taken over the current week's events of the class.
     */
    private Object classProjects() {
        String classId = f("classid");
        List<JSONObject> week = events(classId, null, st.currentWeek());
        JSONArray out = new JSONArray();
        // The school comes from the class when it exists, otherwise from the schoolid field.
        for (JSONObject p : sorted(st.rows("projects", "schoolid", st.clazz(classId) != null ? s(st.clazz(classId), "schoolid") : schoolId()), byInt("projectno"))) {
            int used = 0;
            for (JSONObject e : week) if (s(e, "projectid").equals(s(p, "projectid"))) used++;
            // percent is the project's share of this week's class events, rounded to two decimals,
            // so 3 of 8 gives 0.38. It is 0 when the week has no events.
            out.add(cp(p, "percent", week.isEmpty() ? 0 : Math.round(100f * used / week.size()) / 100f, "options", options(p)));
        }
        return out;
    }

    private static JSONArray options(JSONObject project) {
        JSONArray opts = new JSONArray();
        // Copies each option with its score shown through n, so whole scores have no decimals.
        for (Object o : project.getJSONArray("options")) opts.add(cp((JSONObject) o, "score", n(((JSONObject) o).getFloatValue("score"))));
        return opts;
    }

    /**
     * Records one event per student per chosen option. Options are looked up among the projects of
     * the student's school.
     */
    private Object evaluateInput() {
        JSONArray students = list("students", "studentid"), projects = list("projects", "projectid");
        require(!students.isEmpty(), "请选择学生");
        require(!projects.isEmpty(), "请选择考评项目");
        List<JSONObject> made = new ArrayList<>();
        for (Object so : students) {
            JSONObject s = needStudent(s((JSONObject) so, "studentid"));
            for (Object po : projects) {
                JSONObject p = (JSONObject) po;
                JSONObject op = optionOf(s(p, "projectid"), s(p, "optionid"), st.rows("projects", "schoolid", s(st.clazz(s(s, "classid")), "schoolid")));
                if (op == null) throw new Fail(404, "考评项目不存在");
                // The score sent, or else the option's own score, is made positive here. It is
                // negated when the option's groupno is 0, so score 2 on such an option is stored
                // as -2.
                float score = Math.abs(num(s(p, "score"), op.getFloatValue("score")));
                made.add(obj("eventid", st.newId("ev"), "classid", s(s, "classid"), "studentid", s(s, "studentid"), "projectid", s(p, "projectid"),
                        "optionid", s(p, "optionid"), "score", op.getIntValue("groupno") == 0 ? -score : score, "remark", s(p, "remark"),
                        "images", imagesOf(p.getString("images")), "operatorid", uid(), "operatetime", Store.dateTime(f("eventdate"))));
            }
        }
        // Nothing is stored unless every student and option was found.
        st.table("events").addAll(made);
        return null;
    }

    private Object entryEvents() {
        String classId = f("classid"), user = uid();
        List<JSONObject> out = new ArrayList<>();
        // An empty classid means every class; only the user's own entries are kept.
        for (JSONObject e : events(classId.isEmpty() ? null : classId, null, 0)) {
            // The stored, signed score replaces eventOut's absolute one.
            if (s(e, "operatorid").equals(user)) out.add(put(eventOut(e), "score", e.get("score"), "operatorname", userName(user), "canrevoke", 1));
        }
        return page(out);
    }

    private Object revokeEntry() {
        // revoke allows only the operator to delete the event; the loop below then deletes every
        // class appeal on it.
        JSONObject e = revoke("events", "eventid", "operatorid");
        for (JSONObject a : st.rows("classAppeals", "eventid", s(e, "eventid"))) st.remove("classAppeals", a);
        return null;
    }

    /** Deletes a row the user made (author key), or fails with 无权撤销 / 记录不存在. */
    private JSONObject revoke(String table, String idField, String authorKey) {
        JSONObject r = row(table, idField, "记录不存在");
        // Only the row's author may delete it; others get a 400 failure.
        require(s(r, authorKey).equals(uid()), table.equals("exercises") ? "无权删除" : "无权撤销");
        st.remove(table, r);
        // Deleting a school record also deletes its appeals.
        if (table.equals("schoolRecords")) for (JSONObject a : st.rows("schoolAppeals", "recordid", s(r, "recordid"))) st.remove("schoolAppeals", a);
        return r;
    }

    private Object classRecords() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : events(f("classid"), null, weekParam())) {
            // The event id is repeated as recordid and operatetime as recordtime, with the option
            // id under optioned.
            out.add(put(eventOut(e), "recordid", s(e, "eventid"), "recordtime", s(e, "operatetime"), "optioned", s(e, "optionid")));
        }
        return arr(out);
    }

    /** Per-student week results of a class, ranked (rank 1 = best, equal scores share a rank). */
    private List<JSONObject> ranking(String classId, int week) {
        // Every student starts the week at classBaseScore.
        float base = st.db.getFloatValue("classBaseScore");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : studentsOf(classId)) {
            float add = 0, ded = 0;
            List<JSONObject> evs = events(classId, s(s, "studentid"), week);
            for (JSONObject e : evs) {
                if (e.getFloatValue("score") >= 0) add += e.getFloatValue("score");
                else ded -= e.getFloatValue("score");
            }
            // Total is base plus the plus points minus the minus points, so base 100 with +5 and
            // -2 gives 103.
            float total = base + add - ded;
            // Levels are 1 from base + 3, 2 from base, 3 from base - 3, and 4 below that. With
            // base 100, a total of 103 is level 1 and 99 is level 3.
            out.add(obj("studentid", s(s, "studentid"), "studentname", s(s, "studentname"), "studentno", s(s, "studentcode"),
                    "score", String.valueOf(n(total)), "value", total, "weekcount", evs.size(), "addpoint", String.valueOf(n(add)),
                    "deduction", String.valueOf(n(ded)), "level", total >= base + 3 ? 1 : total >= base ? 2 : total >= base - 3 ? 3 : 4));
        }
        return ranked(out, "value");
    }

    private static List<JSONObject> ranked(List<JSONObject> rows, String key) {
        // Sorts the given list in place, highest value first.
        rows.sort((a, b) -> Float.compare(b.getFloatValue(key), a.getFloatValue(key)));
        for (int k = 0; k < rows.size(); k++) {
            boolean tie = k > 0 && rows.get(k).getFloatValue(key) == rows.get(k - 1).getFloatValue(key);
            // Equal values take the rank of the row before them, so scores 10, 8, 8, 5 rank 1, 2,
            // 2, 4.
            rows.get(k).put("rank", tie ? rows.get(k - 1).getIntValue("rank") : k + 1);
        }
        return rows;
    }

    private JSONArray projectShares(List<JSONObject> evs) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Groups events by project name in first-seen order.
        for (JSONObject e : evs) counts.merge(s(eventOut(e), "projectname"), 1, Integer::sum);
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            // percent has one decimal, so 1 of 3 gives 33.3. An empty list leaves counts empty, so
            // the division never runs.
            out.add(obj("projectname", c.getKey(), "percent", Math.round(1000f * c.getValue() / evs.size()) / 10f, "count", c.getValue(),
                    "projectid", "", "projectno", 0, "options", new JSONArray()));
        }
        return out;
    }

    private Object weekTotal() {
        String classId = s(needClass(f("classid")), "classid");
        int week = weekParam();
        List<JSONObject> rank = ranking(classId, week);
        JSONArray levels = new JSONArray();
        // All four levels are listed, including those with no students.
        for (int l = 1; l <= LEVELS.length; l++) {
            JSONArray members = new JSONArray();
            for (JSONObject r : rank) {
                if (r.getIntValue("level") != l) continue;
                JSONObject m = cp(r);
                // The internal value and level keys are dropped from each member's copy.
                m.remove("value");
                m.remove("level");
                members.add(m);
            }
            levels.add(obj("levelno", l, "levelname", LEVELS[l - 1], "studentlist", members));
        }
        return obj("levellist", levels, "statistics", projectShares(events(classId, null, week)));
    }

    private JSONObject performance(JSONObject s, int week) {
        String classId = s(s, "classid"), sid = s(s, "studentid");
        JSONObject mine = null;
        JSONArray history = new JSONArray();
        // The class ranking is recomputed for every week from 1 to week to build the history.
        for (int w = 1; w <= week; w++) {
            float sum = 0;
            List<JSONObject> rk = ranking(classId, w);
            JSONObject me = null;
            for (JSONObject r : rk) {
                sum += r.getFloatValue("value");
                if (s(r, "studentid").equals(sid)) me = r;
            }
            if (w == week) mine = me;
            // averagescore is the mean of the class's week totals to one decimal, so totals 100,
            // 103 and 98 give 100.3.
            history.add(obj("weekno", String.valueOf(w), "weekname", "第" + w + "周", "score", me == null ? 0 : me.getFloatValue("value"),
                    "averagescore", rk.isEmpty() ? 0 : Math.round(10 * sum / rk.size()) / 10f, "sortno", me == null ? 0 : me.getIntValue("rank")));
        }
        // A student missing from the last ranking gets score 0, rank 0 and an empty level.
        return obj("studentid", sid, "studentname", s(s, "studentname"), "studentcode", s(s, "studentcode"), "avatar", s(s, "avatar"),
                "score", mine == null ? 0 : mine.getFloatValue("value"), "rank", mine == null ? 0 : mine.getIntValue("rank"),
                "level", mine == null ? "" : LEVELS[mine.getIntValue("level") - 1], "classid", classId, "classname", className(classId),
                "scorehistory", history, "statistics", projectShares(events(classId, sid, week)));
    }

    private Object classPerformances() {
        JSONArray out = new JSONArray();
        // Each student recomputes every week's ranking in performance.
        for (JSONObject s : studentsOf(f("classid"))) out.add(performance(s, weekParam()));
        return out;
    }

    private Object studentEvents() {
        List<JSONObject> out = new ArrayList<>();
        // Voided events are listed too, unlike in events().
        for (JSONObject e : sorted(st.rows("events", "studentid", s(needStudent(f("studentid")), "studentid")), desc("operatetime"))) {
            JSONObject appeal = st.find("classAppeals", "eventid", s(e, "eventid"));
            // An appeal's status 0, 1 or 2 shows as 1, 2 or 3, and higher statuses show as 3. 0
            // means no appeal.
            int status = appeal == null ? 0 : new int[]{1, 2, 3}[Math.min(2, appeal.getIntValue("status"))];
            // Only a minus event without an appeal can be appealed.
            out.add(put(eventOut(e), "score", e.get("score"), "recordtime", s(e, "operatetime"), "canappeal", appeal == null && e.getFloatValue("score") < 0 ? 1 : 0,
                    "appealstatus", status));
        }
        return page(out);
    }

    private Object classAppeals() {
        String classId = f("classid");
        int status = i("status", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : sorted(st.rows("classAppeals", null, null), desc("appealtime"))) {
            JSONObject e = st.find("events", "eventid", s(a, "eventid"));
            // status 0 lists pending appeals and any other value handled ones. Appeals whose event
            // is gone or in another class are left out.
            if (e == null || !s(e, "classid").equals(classId) || (a.getIntValue("status") == 0) != (status == 0)) continue;
            JSONObject eo = eventOut(e);
            // appealcontent joins project and option names, the sign from scoretype, the absolute
            // score and any event remark.
            out.add(cp(a, "studentname", s(st.student(s(a, "studentid")), "studentname"), "appealreason", s(a, "reason"),
                    "appealcontent", "【" + s(eo, "projectname") + "】" + s(eo, "optionname") + " " + (eo.getIntValue("scoretype") == 1 ? "+" : "-")
                            + eo.get("score") + "分" + (s(e, "remark").isEmpty() ? "" : "（" + s(e, "remark") + "）"),
                    "remark", s(a, "remark").isEmpty() ? "无" : s(a, "remark"), "images", imgs(a), "evidenceimages", imgs(e)));
        }
        return page(out);
    }

    private Object approveClassAppeal() {
        JSONObject a = row("classAppeals", "appealid", "申诉不存在");
        // The event stays in the table; voiding only takes it out of events().
        audit(a, "remark", "remark", "该申诉已处理");
        JSONObject e = st.find("events", "eventid", s(a, "eventid"));
        if (a.getIntValue("status") == 1 && e != null) e.put("voided", 1); // an agreed appeal takes the points back
        return null;
    }

    // ---- homework and exercises

    private Object classSubjects(boolean byTeacher) {
        List<JSONObject> out = new ArrayList<>();
        // byTeacher lists the user's teaching rows; otherwise the class's rows are listed.
        for (JSONObject t : byTeacher ? st.rows("teaching", "teacherid", uid()) : st.rows("teaching", "classid", f("classid"))) {
            JSONObject c = st.clazz(s(t, "classid")), sb = st.subject(s(t, "subjectid"));
            // Rows whose class or subject is missing are skipped.
            if (c != null && sb != null) out.add(cp(sb, "classid", s(c, "classid"), "classname", s(c, "classname"), "classno", c.getIntValue("classno")));
        }
        return arr(sorted(out, byInt("subjectno").thenComparing(x -> s(x, "classid"))));
    }

    static int fileType(String ext) {
        String[] groups = {"doc,docx", "jpg,jpeg,png,gif,bmp,webp", "xls,xlsx", "pdf", "ppt,pptx", "txt", "rtf,md,csv", "mp3,mp4,wav,avi"};
        // Gives the index of the extension's group, 0 to 7, or 8 for anything else, so png gives 1
        // and xlsx gives 2. Commas on both sides stop partial matches such as doc inside docx.
        for (int k = 0; k < groups.length; k++) if (("," + groups[k] + ",").contains("," + ext.toLowerCase() + ",")) return k;
        return 8;
    }

    private JSONObject subjectParam() {
        JSONObject sb = st.subject(f("subjectid"));
        require(sb != null, "请选择科目");
        return sb;
    }

    private JSONArray classesParam() {
        JSONArray classes = list("classes", "classid");
        require(!classes.isEmpty(), "请选择班级");
        // Every class is checked before the caller stores anything.
        for (Object o : classes) needClass(s((JSONObject) o, "classid"));
        return classes;
    }

    private Object publishHomework() {
        JSONArray classes = classesParam(), files = new JSONArray();
        JSONObject sb = subjectParam();
        for (Object o : list("files", "fileurl")) {
            JSONObject fo = (JSONObject) o;
            // The extension is filetype if given, else the text after the last dot of filename. A
            // name without a dot is used whole.
            String name = s(fo, "filename"), ext = s(fo, "filetype").isEmpty() ? name.replaceAll(".*\\.", "") : s(fo, "filetype");
            // A numeric filetype is taken as the type code itself; other text goes through
            // fileType.
            files.add(obj("fileid", st.newId("f"), "filename", name, "filetype", ext.matches("\\d+") ? Integer.parseInt(ext) : fileType(ext),
                    "fileurl", s(fo, "fileurl")));
        }
        // A homework needs content or at least one file.
        require(!f("content").isEmpty() || !files.isEmpty(), "请输入作业内容");
        // Each class gets its own homework row, and all of these rows share the one files array.
        for (Object o : classes) {
            st.table("homeworks").add(obj("workid", st.newId("hw"), "classid", s((JSONObject) o, "classid"), "subjectid", s(sb, "subjectid"),
                    "teacherid", uid(), "workdate", Store.date(f("homeworkdate")).toString(), "content", f("content"), "files", files,
                    "created", Store.now()));
        }
        return null;
    }

    private List<JSONObject> homeworkRows(String key, String val) {
        // Newest workdate first, with ties broken by newest created.
        return sorted(st.rows("homeworks", key, val), desc("workdate", "created"));
    }

    private Object homeworks(String key, String val, boolean todayOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : homeworkRows(key, val)) {
            // workdate must equal Store.today() exactly as a string.
            if (todayOnly && !s(h, "workdate").equals(Store.today())) continue;
            out.add(cp(h, "classname", className(s(h, "classid")), "subjectname", subjectName(s(h, "subjectid")),
                    "files", h.getJSONArray("files") == null ? new JSONArray() : h.getJSONArray("files")));
        }
        return todayOnly ? arr(out) : page(out);
    }

    /** savenosubmitrecord / qualityentry: one row per (homework, student), replacing an earlier one. */
    private void perStudent(String table, boolean withLevel) {
        // The homework must exist, and every listed student must too, or the request fails with
        // 404.
        JSONObject h = row("homeworks", "workid", "作业不存在");
        JSONArray students = list("students", "studentid");
        require(!students.isEmpty(), "请选择学生");
        for (Object o : students) {
            JSONObject s = needStudent(s((JSONObject) o, "studentid"));
            // Earlier rows for the same homework and student are removed first, so each pair keeps
            // one row.
            for (JSONObject r : st.rows(table, "workid", s(h, "workid"))) if (s(r, "studentid").equals(s(s, "studentid"))) st.remove(table, r);
            JSONObject r = obj("workid", s(h, "workid"), "studentid", s(s, "studentid"), "teacherid", uid());
            // Quality rows carry the level sent for each student; miss rows get their own
            // recordid.
            st.table(table).add(withLevel ? put(r, "level", s((JSONObject) o, "level").trim(), "time", Store.now())
                    : put(r, "recordid", st.newId("mr"), "recorddate", Store.now()));
        }
    }

    private Object saveMisses() {
        perStudent("missRecords", false);
        return null;
    }

    private Object qualityEntry() {
        perStudent("qualities", true);
        return null;
    }

    private Object myMisses() {
        List<JSONObject> out = new ArrayList<>();
        // canrevoke is 1 on every row because only the user's own miss records are listed.
        for (JSONObject m : sorted(st.rows("missRecords", "teacherid", uid()), desc("recorddate"))) {
            JSONObject h = st.find("homeworks", "workid", s(m, "workid")), s = st.student(s(m, "studentid"));
            out.add(cp(m, "classid", s(h, "classid"), "classname", className(s(h, "classid")), "studentname", s(s, "studentname"),
                    "studentcode", s(s, "studentcode"), "subjectid", s(h, "subjectid"), "subjectname", subjectName(s(h, "subjectid")),
                    "workdate", s(h, "workdate"), "canrevoke", 1, "worktitle", excerpt(s(h, "content"), 20)));
        }
        return page(out);
    }

    /** The quality level of a student's homework: null = not graded, "" = missed (also a miss record). */
    private String levelOf(String workId, String studentId) {
        // A miss record wins over a quality level for the same student.
        for (JSONObject m : st.rows("missRecords", "workid", workId)) if (s(m, "studentid").equals(studentId)) return "";
        for (JSONObject r : st.rows("qualities", "workid", workId)) if (s(r, "studentid").equals(studentId)) return s(r, "level");
        return null;
    }

    private Object singleStatistics() {
        String classId = f("classid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : homeworkRows("classid", classId)) {
            // A TreeMap keeps the levels sorted, so A is listed before B.
            Map<String, JSONArray> byLevel = new TreeMap<>();
            for (JSONObject s : studentsOf(classId)) {
                String level = levelOf(s(h, "workid"), s(s, "studentid"));
                if (level != null) byLevel.computeIfAbsent(level, k -> new JSONArray()).add(studentOut(s));
            }
            // The empty level is taken out as the miss list; handin is the class size minus the
            // misses.
            JSONArray quality = new JSONArray(), misses = byLevel.containsKey("") ? byLevel.remove("") : new JSONArray();
            for (Map.Entry<String, JSONArray> l : byLevel.entrySet()) quality.add(obj("level", l.getKey(), "count", l.getValue().size(), "students", l.getValue()));
            out.add(obj("recordid", s(h, "workid"), "workid", s(h, "workid"), "workdate", s(h, "workdate"), "title", excerpt(s(h, "content"), 20),
                    "subjectid", s(h, "subjectid"), "subjectname", subjectName(s(h, "subjectid")), "qualitystatistics", quality,
                    "missstatistics", obj("handin", studentsOf(classId).size() - misses.size(), "misses", misses)));
        }
        return page(out);
    }

    private Object termStatistics() {
        String classId = f("classid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : studentsOf(classId)) {
            // counts holds the number of A, B, C and D grades.
            int[] counts = new int[4];
            int miss = 0;
            for (JSONObject h : st.rows("homeworks", "classid", classId)) {
                String level = levelOf(s(h, "workid"), s(s, "studentid"));
                if ("".equals(level)) miss++;
                else if (level != null && "ABCD".contains(level) && level.length() == 1) counts["ABCD".indexOf(level)]++;
            }
            JSONArray quality = new JSONArray();
            for (int k = 0; k < 4; k++) quality.add(obj("level", "ABCD".substring(k, k + 1), "count", counts[k], "students", new JSONArray()));
            out.add(obj("studentid", s(s, "studentid"), "studentname", s(s, "studentname"), "studentcode", s(s, "studentcode"),
                    "avatar", s(s, "avatar"), "qualitystatistics", quality, "misscount", miss,
                    "points", 4 * counts[0] + 3 * counts[1] + 2 * counts[2] + counts[3] - 2 * miss));
        }
        ranked(out, "points");
        // sortno is the plain position after ranking, so tied students share rank but get
        // different sortno values.
        for (int k = 0; k < out.size(); k++) out.get(k).put("sortno", k + 1);
        return arr(out);
    }

    private Object excellentList() {
        String user = uid();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : sorted(st.rows("excellent", null, null), desc("publishtime"))) {
            // A row is shown to its author and to teachers or the master of its class.
            if (!s(e, "userid").equals(user) && !teaches(user, s(e, "classid"))) continue;
            JSONObject u = st.user(s(e, "userid"));
            out.add(cp(e, "username", s(u, "name"), "avatar", s(u, "avatar"), "classname", className(s(e, "classid")), "images", imgs(e)));
        }
        return page(out);
    }

    private Object publishExcellent() {
        JSONArray classes = classesParam(), images = images("images");
        // At least one image is required.
        require(!images.isEmpty(), "请上传作业图片");
        for (Object o : classes) {
            // Each class gets a row, and all of them share the one images array.
            st.table("excellent").add(obj("recordid", st.newId("ex"), "userid", uid(), "classid", s((JSONObject) o, "classid"),
                    "subjectid", f("subjectid"), "images", images, "publishtime", Store.now()));
        }
        return null;
    }

    private Object publishExercise() {
        JSONArray classes = classesParam(), images = images("images");
        JSONObject sb = subjectParam(), answer = null;
        require(!f("content").isEmpty() || !images.isEmpty(), "请输入练习内容");
        try { // {"content","images"} or plain text
            // An answer sent as a JSON object keeps its content and images. Anything else, broken
            // JSON included, is stored as plain text with no images.
            JSONObject a = f("answer").startsWith("{") ? JSON.parseObject(f("answer")) : null;
            if (a != null) answer = obj("content", s(a, "content"), "images", imagesOf(a.getString("images")));
        } catch (RuntimeException ignored) {
            // plain text below
        }
        if (answer == null) answer = obj("content", f("answer"), "images", new JSONArray());
        for (Object o : classes) {
            st.table("exercises").add(obj("exerciseid", st.newId("se"), "classid", s((JSONObject) o, "classid"), "subjectid", s(sb, "subjectid"),
                    "authorid", uid(), "content", f("content"), "images", images, "answer", answer, "exercisedate", Store.today(),
                    "showanswer", 0, "created", Store.now()));
        }
        return null;
    }

    private Object exercises() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : sorted(st.rows("exercises", "classid", f("classid")), desc("exercisedate", "created"))) {
            // candelete is 1 only for the author, matching the author check in revoke.
            out.add(cp(e, "subjectname", subjectName(s(e, "subjectid")), "candelete", s(e, "authorid").equals(uid()) ? 1 : 0, "images", imgs(e),
                    "answer", e.getJSONObject("answer") == null ? obj("content", "", "images", new JSONArray()) : e.getJSONObject("answer")));
        }
        return page(out);
    }

    // ---- school evaluation (schemen)

    private Object cycles() { return arr(st.cycles(schoolId())); }

    private JSONObject schemeOfClass(String classId, String school) {
        // The class's grade section picks the scheme type.
        String section = s(st.grade(s(st.clazz(classId), "gradeid")), "section");
        List<JSONObject> schemes = st.rows("schemes", "schoolid", school);
        // Takes the school's first scheme whose type equals the section. With no section or no
        // match it falls back to the first scheme, and gives null when the school has none.
        for (JSONObject sc : schemes) if (!section.isEmpty() && s(sc, "type").equals(section)) return sc;
        return schemes.isEmpty() ? null : schemes.get(0);
    }

    private Object schemeFor() {
        JSONArray classes = list("classes", "classid");
        // Only the first listed class decides the scheme; with no class, the school's fallback
        // scheme is used.
        JSONObject sc = schemeOfClass(classes.isEmpty() ? "" : s(needClass(s(classes.getJSONObject(0), "classid")), "classid"), schoolId());
        if (sc == null) throw new Fail(404, "没有考核方案");
        JSONArray projects = new JSONArray();
        for (Object o : sc.getJSONArray("projects")) projects.add(cp((JSONObject) o, "options", options((JSONObject) o)));
        return obj("schemenid", s(sc, "schemenid"), "schemenname", s(sc, "schemenname"), "projects", projects);
    }

    private List<JSONObject> schemeProjects(String schemeId, String school) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sc : st.rows("schemes", "schoolid", school)) {
            // An empty schemeId collects the projects of every scheme of the school.
            if (schemeId.isEmpty() || s(sc, "schemenid").equals(schemeId)) for (Object o : sc.getJSONArray("projects")) out.add((JSONObject) o);
        }
        return out;
    }

    private Object schemeInput() {
        JSONArray classes = list("classes", "classid"), students = list("students", "studentid");
        JSONArray projects = list("projects", "projectid");
        // Targets may be classes, students or both, but at least one is needed.
        require(!classes.isEmpty() || !students.isEmpty(), "请选择班级或学生");
        require(!projects.isEmpty(), "请选择考核项目");
        String school = schoolId(), schemeId = f("schemenid");
        if (!schemeId.isEmpty() && st.scheme(schemeId) == null) throw new Fail(404, "考核方案不存在");
        // A listed class is a target with no student; a listed student is a target together with
        // their class. Each target gets one record per project.
        List<JSONObject[]> targets = new ArrayList<>(); // {class, student or null}
        for (Object o : classes) targets.add(new JSONObject[]{needClass(s((JSONObject) o, "classid")), null});
        for (Object o : students) {
            JSONObject s = needStudent(s((JSONObject) o, "studentid"));
            targets.add(new JSONObject[]{st.clazz(s(s, "classid")), s});
        }
        List<JSONObject> made = new ArrayList<>();
        for (JSONObject[] t : targets) {
            // Without schemenid, each target's scheme follows its class's grade section.
            String sid = schemeId.isEmpty() ? s(schemeOfClass(s(t[0], "classid"), school), "schemenid") : schemeId;
            for (Object po : projects) {
                JSONObject p = (JSONObject) po;
                JSONObject op = optionOf(s(p, "projectid"), s(p, "optionid"), schemeProjects(sid, school));
                // The option is looked up in the chosen scheme first, then in any scheme of the
                // school.
                if (op == null) op = optionOf(s(p, "projectid"), s(p, "optionid"), schemeProjects("", school));
                if (op == null) throw new Fail(404, "考核项目不存在");
                float score = Math.abs(num(s(p, "score"), op.getFloatValue("score")));
                // A new record starts with appealstatus -1, the state recordOut requires before
                // canappeal can be 1.
                made.add(obj("recordid", st.newId("sr"), "schemenid", sid, "classid", s(t[0], "classid"), "studentid", s(t[1], "studentid"),
                        "projectid", s(p, "projectid"), "optionid", s(p, "optionid"), "score", op.getIntValue("groupno") == 0 ? -score : score,
                        "remark", s(p, "remark"), "images", imagesOf(p.getString("images")), "recordtime", Store.dateTime(f("eventdate")),
                        "authorid", uid(), "appealstatus", -1));
            }
        }
        st.table("schoolRecords").addAll(made);
        return null;
    }

    private String schoolOf(JSONObject record) { return s(st.clazz(s(record, "classid")), "schoolid"); }

    /** The record as SCSchoolEvaluateEvent (signed score, project/option names, the cycle it falls in). */
    private JSONObject recordOut(JSONObject r, String viewer) {
        JSONObject p = null, op = null;
        // The last matching project across the school's schemes is used.
        for (JSONObject x : schemeProjects("", schoolOf(r))) if (s(x, "projectid").equals(s(r, "projectid"))) p = x;
        if (p != null) op = optionOf(s(p, "projectid"), s(r, "optionid"), Collections.singletonList(p));
        int appeal = r.getIntValue("appealstatus");
        return cp(r, "projectname", s(p, "projectname"), "optionname", s(op, "optionname"), "classname", className(s(r, "classid")),
                "studentname", s(st.student(s(r, "studentid")), "studentname"), "recordate", s(r, "recordtime").substring(0, 10),
                "canappeal", appeal == -1 && !s(r, "authorid").equals(viewer) && r.getFloatValue("score") < 0 ? 1 : 0,
                "score", n(r.getFloatValue("score")), "images", imgs(r), "createtime", Store.millis(s(r, "recordtime")),
                "isrevoke", s(r, "authorid").equals(viewer) ? 1 : 0, "cycleid", st.cycleOf(schoolOf(r), s(r, "recordtime")));
    }

    /** Records of a school that count in a cycle ("" = any cycle); a passed appeal (appealstatus 1) takes a record out. */
    private List<JSONObject> counted(String school, String cycleId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : st.rows("schoolRecords", null, null)) {
            // Records of other schools and records with a passed appeal are skipped.
            if (!schoolOf(r).equals(school) || r.getIntValue("appealstatus") == 1) continue;
            if (cycleId.isEmpty() || st.cycleOf(school, s(r, "recordtime")).equals(cycleId)) out.add(r);
        }
        return out;
    }

    private String cycleParam(String school) {
        // No cycleid means the school's active cycle; an unknown cycleid fails with 404.
        if (f("cycleid").isEmpty()) return st.activeCycle(school);
        if (st.find("cycles", "cycleid", f("cycleid")) == null) throw new Fail(404, "周期不存在");
        return f("cycleid");
    }

    private Object schoolRecords() {
        String user = uid(), classId = f("classid"), cycleId = f("cycleid");
        String type = f("schooltype");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : st.rows("schoolRecords", null, null)) {
            JSONObject o = recordOut(r, user);
            // Class and cycle filters apply only when given. The cycleid here is matched as sent,
            // not checked.
            if (!classId.isEmpty() && !s(r, "classid").equals(classId) || !cycleId.isEmpty() && !s(o, "cycleid").equals(cycleId)) continue;
            // With a schooltype, only the user's own records in schemes of that type are kept.
            if (type.isEmpty() || s(r, "authorid").equals(user) && s(st.scheme(s(r, "schemenid")), "type").equals(type)) out.add(o);
        }
        // createtime is in milliseconds; newest first.
        out.sort((a, b) -> Long.compare(b.getLongValue("createtime"), a.getLongValue("createtime")));
        return page(out);
    }

    /** The classes (of a grade, "" = all) ranked by their cycle score (base + counted records): each {class, score, rank}. */
    private List<JSONObject> gradeRanking(String gradeId, String school, String cycleId) {
        List<JSONObject> out = new ArrayList<>(), records = counted(school, cycleId);
        for (JSONObject c : classesOfSchool(school)) {
            if (!gradeId.isEmpty() && !s(c, "gradeid").equals(gradeId)) continue;
            // Each class starts at schoolBaseScore and adds every counted record's signed score.
            float score = st.db.getFloatValue("schoolBaseScore");
            for (JSONObject r : records) if (s(r, "classid").equals(s(c, "classid"))) score += r.getFloatValue("score");
            out.add(obj("class", c, "score", score));
        }
        return ranked(out, "score");
    }

    private JSONObject summary(List<JSONObject> ranking) {
        JSONArray classes = new JSONArray();
        float[] v = new float[ranking.size()];
        for (int k = 0; k < v.length; k++) {
            v[k] = ranking.get(k).getFloatValue("score");
            classes.add(put(classOut(ranking.get(k).getJSONObject("class"), false), "score", n(v[k])));
        }
        // Expects the ranking sorted high to low, as gradeRanking gives it. middlescore is the
        // median, so 90, 85, 80 and 70 give 82.5. An empty ranking gives zeros.
        float mid = v.length == 0 ? 0 : (v[(v.length - 1) / 2] + v[v.length / 2]) / 2;
        return obj("topscore", String.valueOf(n(v.length == 0 ? 0 : v[0])), "middlescore", String.valueOf(n(mid)),
                "lowscore", String.valueOf(n(v.length == 0 ? 0 : v[v.length - 1])), "classes", classes);
    }

    private Object classPerformance() {
        JSONObject c = needClass(f("classid"));
        String school = s(c, "schoolid"), cycleId = cycleParam(school);
        JSONArray awards = new JSONArray();
        boolean started = true; // every cycle of the term is listed; those after the active one are not started, never awarded
        for (JSONObject cy : st.cycles(school)) {
            int rank = 0;
            // isaward is 1 when the class ranks first in its grade for that cycle.
            if (started) for (JSONObject r : gradeRanking(s(c, "gradeid"), school, s(cy, "cycleid"))) if (r.getJSONObject("class") == c) rank = r.getIntValue("rank");
            awards.add(obj("cycleid", s(cy, "cycleid"), "cyclename", s(cy, "cyclename"), "isaward", rank == 1 ? 1 : 0, "active", s(cy, "cycleid").equals(cycleId) ? 1 : 0, // the cycle this answer is about
                    "sortno", cy.getIntValue("cycleno")));
            // The flag drops after the active cycle, so later cycles get rank 0 without being
            // ranked.
            if (cy.getIntValue("active") == 1) started = false;
        }
        List<JSONObject> ranking = gradeRanking(s(c, "gradeid"), school, cycleId);
        JSONObject mine = null;
        for (JSONObject r : ranking) if (r.getJSONObject("class") == c) mine = r;
        return obj("classid", s(c, "classid"), "classname", s(c, "classname"), "score", n(mine.getFloatValue("score")), "rank", mine.getIntValue("rank"),
                "isaward", mine.getIntValue("rank") == 1 ? 1 : 0, "cycleid", cycleId, "schoolstatistics", summary(ranking), "awards", awards);
    }

    private Object submitSchoolAppeal() {
        // The record is named by the resultid field.
        JSONObject r = row("schoolRecords", "resultid", "考核记录不存在");
        // A record may be appealed again only when every earlier appeal on it was refused (status
        // 2).
        for (JSONObject a : st.rows("schoolAppeals", "recordid", s(r, "recordid"))) require(a.getIntValue("status") == 2, "该记录已申诉");
        require(!f("remark").isEmpty(), "请输入申诉理由");
        st.table("schoolAppeals").add(obj("appealid", st.newId("sa"), "recordid", s(r, "recordid"), "appealerid", uid(), "reason", f("remark"),
                "images", images("images"), "appealtime", Store.now(), "status", 0, "reply", ""));
        // Setting appealstatus to 0 also stops recordOut from offering canappeal.
        r.put("appealstatus", 0);
        return null;
    }

    private Object schoolAppeals() {
        String user = uid();
        // Admins see every appeal; other users see appeals they filed and appeals on records they
        // made.
        boolean admin = st.user(user) != null && st.user(user).getIntValue("admin") == 1;
        int status = i("status", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : sorted(st.rows("schoolAppeals", null, null), desc("appealtime"))) {
            JSONObject r = st.find("schoolRecords", "recordid", s(a, "recordid"));
            if (r == null || !(admin || s(r, "authorid").equals(user) || s(a, "appealerid").equals(user))) continue;
            // status 0 lists pending appeals; any other value lists handled ones.
            if ((a.getIntValue("status") == 0) != (status == 0)) continue;
            JSONObject ro = recordOut(r, user);
            out.add(cp(a, "appealname", userName(s(a, "appealerid")), "classid", s(r, "classid"), "classname", s(ro, "classname"),
                    "content", s(ro, "classname") + " " + s(ro, "studentname") + "【" + s(ro, "projectname") + "】" + s(ro, "optionname") + " "
                            + ro.get("score") + "分（" + s(ro, "recordate") + "）", "images", imgs(a), "evidenceimages", imgs(r)));
        }
        return page(out);
    }

    private Object auditSchoolAppeal() {
        JSONObject a = row("schoolAppeals", "appealid", "申诉不存在");
        // The reply comes from form field content and is stored as reply.
        audit(a, "reply", "content", "该申诉已处理");
        JSONObject r = st.find("schoolRecords", "recordid", s(a, "recordid"));
        if (r != null) r.put("appealstatus", a.getIntValue("status")); // 1 = passed: the record stops counting
        return null;
    }

    /** getschoolstatistics rows; for POST api/v1/schemen/ (scores=true) with string score/rank and the grade summary, one class when classid is given. */
    private Object classStatistics(boolean scores) {
        String school = schoolId(), cycleId = cycleParam(school), classId = scores ? f("classid") : "";
        if (!classId.isEmpty()) needClass(classId);
        JSONArray out = new JSONArray();
        for (JSONObject g : sorted(st.rows("grades", "schoolid", school), byInt("gradeno"))) {
            List<JSONObject> ranking = gradeRanking(s(g, "gradeid"), school, cycleId);
            for (JSONObject r : ranking) {
                JSONObject c = r.getJSONObject("class");
                JSONObject o = obj("gradeid", s(g, "gradeid"), "gradename", s(g, "gradename"), "classid", s(c, "classid"), "classname", s(c, "classname"),
                        "score", n(r.getFloatValue("score")), "rank", r.getIntValue("rank"), "master", userName(s(c, "masterid")));
                // The summary covers the class's own grade ranking.
                if (scores) put(o, "score", String.valueOf(o.get("score")), "rank", String.valueOf(o.get("rank")), "schoolstatistics", summary(ranking));
                // When classid matches, that class's row is returned alone at once, instead of the
                // list.
                if (classId.equals(s(c, "classid"))) return o;
                out.add(o);
            }
        }
        return out;
    }

    private Object schoolStatistic() {
        String school = schoolId(), cycleId = cycleParam(school), gradeId = f("gradeid");
        List<JSONObject> ranking = gradeRanking(gradeId, school, cycleId);
        JSONObject sum = summary(ranking);
        JSONArray excellent = new JSONArray(), notGood = new JSONArray(), classes = sum.getJSONArray("classes"), rules = new JSONArray();
        for (int k = 0; k < ranking.size(); k++) {
            float v = ranking.get(k).getFloatValue("score");
            // Classes tied with the top score are excellent, and those tied with the lowest, other
            // than the top, are notGood. When all classes share one score, all count as excellent.
            if (v == ranking.get(0).getFloatValue("score")) excellent.add(classes.get(k));
            else if (v == ranking.get(ranking.size() - 1).getFloatValue("score")) notGood.add(classes.get(k));
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        int total = 0;
        for (JSONObject r : counted(school, cycleId)) {
            // With a gradeid, only records of classes in that grade count.
            if (!gradeId.isEmpty() && !s(st.clazz(s(r, "classid")), "gradeid").equals(gradeId)) continue;
            counts.merge(s(r, "projectid"), 1, Integer::sum);
            names.put(s(r, "projectid"), s(recordOut(r, ""), "projectname"));
            total++;
        }
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            // Each project's share of the counted records has one decimal. With no records the map
            // is empty, so total is never divided by.
            rules.add(obj("ruleid", c.getKey(), "rulename", names.get(c.getKey()), "count", c.getValue(), "percent", Math.round(1000f * c.getValue() / total) / 10f));
        }
        return obj("topscore", sum.getString("topscore"), "topscoreclasscount", String.valueOf(excellent.size()), "lowscore", sum.getString("lowscore"),
                "median", sum.getString("middlescore"), "excellentclasses", excellent, "notgoodclasses", notGood, "rulestatistics", rules);
    }

    private Object imageEnter() {
        List<String> ids = new ArrayList<>();
        String raw = f("recordidstr");
        // recordidstr may be a JSON array of ids or of {recordid} objects, or comma-separated
        // text.
        if (raw.startsWith("[")) for (Object o : JSON.parseArray(raw)) ids.add(o instanceof JSONObject ? s((JSONObject) o, "recordid") : String.valueOf(o));
        else for (String x : raw.split(",")) if (!x.trim().isEmpty()) ids.add(x.trim());
        JSONArray images = images("imagestr"), urls = new JSONArray();
        require(!ids.isEmpty(), "请选择考核记录");
        require(!images.isEmpty(), "请上传图片");
        // Every id is checked before any record changes, so one unknown id leaves all records as
        // they were.
        for (String rid : ids) if (st.find("schoolRecords", "recordid", rid) == null) throw new Fail(404, "考核记录不存在");
        for (String rid : ids) {
            JSONObject r = st.find("schoolRecords", "recordid", rid);
            // The images array is stored on the row first, because imgs gives a fresh, detached
            // array when the row has none.
            r.put("images", imgs(r));
            r.getJSONArray("images").addAll(images);
        }
        for (Object o : images) urls.add(s((JSONObject) o, "url"));
        return obj("images", urls, "recordids", ids);
    }

    // ---- HTML pages (WebView)

    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /**
     * Both title uses go through esc, which escapes & before the other characters so the entities
     * it writes are not escaped again.
     */
    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>table{border-collapse:collapse;width:100%}td,th{border:1px solid #ccc;padding:4px}img{max-width:100%}</style>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String rulesTable(List<JSONObject> projects) {
        StringBuilder b = new StringBuilder("<table><tr><th>项目</th><th>评价内容</th><th>分值</th></tr>");
        for (JSONObject p : projects) {
            for (Object o : p.getJSONArray("options")) {
                JSONObject op = (JSONObject) o;
                // One table row per option, with the sign taken from groupno (0 gives minus).
                b.append("<tr><td>").append(esc(s(p, "projectname"))).append("</td><td>").append(esc(s(op, "optionname"))).append("</td><td>")
                        .append(op.getIntValue("groupno") == 0 ? "-" : "+").append(n(op.getFloatValue("score"))).append("</td></tr>");
            }
        }
        return b.append("</table>").toString();
    }

    /** rulesdetail.html?classid=&schoolid= (class evaluation rules) or ?schemenid= (a school scheme); notice/detail.html?noticeid=&userid=. */
    synchronized String page(String path, Map<String, String> form) {
        // Shares q with the API handlers, which is why this entry point is synchronized too.
        q = form;
        JSONObject sc = st.scheme(f("schemenid")), c = st.clazz(f("classid")), n = st.find("notices", "noticeid", f("noticeid"));
        // A known schemenid wins over classid for the rules page.
        if (path.endsWith("/rulesdetail.html") && sc != null) return html(s(sc, "schemenname") + " 考核细则", rulesTable(schemeProjects(s(sc, "schemenid"), s(sc, "schoolid"))));
        if (path.endsWith("/rulesdetail.html")) {
            return html((c == null ? "" : s(c, "classname") + " ") + "班级考评细则", "<p>每周基础分 " + n(st.db.getFloatValue("classBaseScore")) + " 分。</p>"
                    + rulesTable(sorted(st.rows("projects", "schoolid", c != null ? s(c, "schoolid") : f("schoolid")), byInt("projectno"))));
        }
        if (path.endsWith("/detail.html") && n != null) {
            // Opening a notice page with a userid marks the notice read for that user, and that is
            // what isread in the lists reports.
            if (!f("userid").isEmpty() && !n.getJSONArray("readby").contains(f("userid"))) n.getJSONArray("readby").add(f("userid"));
            StringBuilder b = new StringBuilder("<p>" + esc(s(noticeOut(n, f("userid")), "username")) + " " + esc(s(n, "noticetime")) + "</p>");
            for (String para : s(n, "content").split("\n")) b.append("<p>").append(esc(para)).append("</p>");
            for (Object o : imgs(n)) b.append("<p><img src=\"").append(esc(s((JSONObject) o, "url"))).append("\"></p>");
            return html(s(n, "title"), b.toString());
        }
        // An unknown notice or any other path gets a plain page.
        return html(path.endsWith("/detail.html") ? "通知不存在" : "替代学校服务器", "<p>API: POST " + esc(st.baseUrl) + "api/v1/...</p>");
    }
}
