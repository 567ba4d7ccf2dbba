// Replacement backend (stubs/server): the read task. Class and child notes with their likes, comments and AiDou
// rewards (a reward spends the parent's "aiDou"), read progress, evaluation scores and wrong answers, and the
// rankings by score, notes, books read and AiDou received, over the last 7 (week) or 30 (month) days, within the
// child's class, grade or school; and the notes on a book, its reading shares (liked, commented and rewarded as above).
// Dates in seed.json may be relative to today ("today-3"), so the data stays recent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.number;
import static stubserver.Store.text;

class ReadTaskRoutes {
    /** What a student has done since a day, for a ranking. */
    private interface Measure {
        int of(JsonObject student, LocalDate from) throws ApiError;
    }

    private final Store store;
    private final String shareBase;

    ReadTaskRoutes(StubServer server) throws java.io.IOException {
        this.store = server.store;
        this.shareBase = StubServer.baseUrl() + "html/note.html?id=";
        server.on("index/shareListNew", this::notes);
        server.on("book/shareList", this::bookNotes);
        server.on("support/support", this::support);
        server.on("comment/save", this::comment);
        server.on("index/giveIntegral", this::reward);
        server.on("book/readTask", this::readProgress);
        server.on("book/taskScore", this::evaluation);
        server.on("book/queryWrongQuestion", this::wrongAnswers);
        server.on("rank/testRank", call -> rank(call, "分", (s, from) -> {
            int sum = 0;
            for (JsonObject reading : tested(s, from)) {
                sum += score(reading);
            }
            return sum;
        }));
        server.on("rank/readingRank", call -> rank(call, "本", (s, from) -> tested(s, from).size()));
        server.on("rank/noteRank", call -> rank(call, "篇", (s, from) -> {
            int count = 0;
            for (JsonElement note : store.table("notes")) {
                count += is(note, "studentId", text(s, "id")) && since(note, "date", from) ? 1 : 0;
            }
            return count;
        }));
        server.on("rank/aidouRank", call -> rank(call, "爱豆", (s, from) -> {
            int sum = 0;
            for (JsonElement reward : store.table("rewards")) {
                sum += is(reward, "toStudentId", text(s, "id")) && since(reward, "date", from) ? reward.getAsJsonObject().get("count").getAsInt() : 0;
            }
            return sum;
        }));
    }

    // ---- notes ----

    /** type 1: the notes of the child's class, 2: the child's own; newest first, pinned ones before. */
    private Object notes(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject child = call.child(call.require("childrenId"));
        boolean ofClass = "1".equals(call.require("type"));
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : store.table("notes")) {
            JsonObject author = student(text(e, "studentId"));
            if (ofClass ? is(author, "classId", text(child, "classId")) : author == child) {
                notes.add(e.getAsJsonObject());
            }
        }
        notes.sort(Comparator.comparing((JsonObject n) -> -number(n, "top")).thenComparing(n -> day(text(n, "date")), Comparator.reverseOrder()));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject note : call.page(notes, "currentPage")) {
            data.add(share(note, parent));
        }
        return data;
    }

    /** The reading shares of a book: the notes written on it, newest first. */
    private Object bookNotes(Call call) throws ApiError {
        JsonObject parent = call.parent();
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : store.table("notes")) {
            if (is(e, "bookId", call.require("bookId"))) {
                notes.add(e.getAsJsonObject());
            }
        }
        notes.sort(Comparator.comparing((JsonObject n) -> day(text(n, "date")), Comparator.reverseOrder()));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject note : call.page(notes, "currentPage")) {
            data.add(share(note, parent));
        }
        return data;
    }

    JsonObject share(JsonObject note, JsonObject parent) throws ApiError {
        JsonObject author = student(text(note, "studentId"));
        JsonObject content = new JsonObject();
        content.add("shareContentId", note.get("id"));
        content.addProperty("contentTitle", text(note, "title"));
        content.addProperty("shareContent", text(note, "content"));
        content.addProperty("username", text(author, "name"));
        content.addProperty("imageUrl", text(author, "avatar"));
        content.addProperty("studentId", text(author, "id"));
        content.addProperty("publishDate", day(text(note, "date")).toString());
        content.add("shareImagesUrl", list(note, "images"));
        content.addProperty("voiceUrl", text(note, "voiceUrl"));
        content.addProperty("voiceTimeLength", text(note, "voiceTimeLength"));
        content.addProperty("isRecommend", number(note, "recommend"));
        content.addProperty("top", number(note, "top"));
        List<String> names = new ArrayList<>();
        for (JsonElement phone : list(note, "supporters")) {
            JsonObject supporter = store.find("parents", "phone", phone.getAsString());
            names.add(supporter == null ? phone.getAsString() : text(supporter, "nickname"));
        }
        JsonArray comments = new JsonArray();
        for (JsonElement c : list(note, "comments")) {
            JsonObject comment = new JsonObject();
            comment.addProperty("username", text(c, "username"));
            comment.addProperty("commentContent", text(c, "content"));
            comments.add(comment);
        }
        JsonObject teacher = new JsonObject();
        teacher.addProperty("teacherName", text(note, "teacherName"));
        teacher.addProperty("teacherComment", text(note, "teacherComment"));
        JsonObject share = new JsonObject();
        share.add("shareContent", content);
        share.addProperty("supportCount", names.size());
        share.addProperty("selfSupport", list(note, "supporters").contains(parent.get("phone")) ? 1 : 0);
        share.addProperty("supportUserName", String.join("、", names));
        share.add("commentList", comments);
        share.add("comment", teacher);
        share.addProperty("shareUrl", shareBase + text(note, "id"));
        return share;
    }

    /** A like, or taking it back when the parent has already liked the note. */
    private Object support(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonArray supporters = list(note(call.require("shareContentId")), "supporters");
        boolean liked = supporters.remove(parent.get("phone"));
        if (!liked) {
            supporters.add(parent.get("phone"));
        }
        return StubServer.ok(liked ? "已取消点赞" : "点赞成功", null);
    }

    private Object comment(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject note = note(call.require("shareContentId"));
        String content = call.get("content") == null ? "" : call.get("content").trim();
        if (content.isEmpty()) {
            throw ApiError.bad("评论不能为空");
        }
        if (content.length() > 300) {
            throw ApiError.bad("评论不能超过300字");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("username", text(parent, "nickname"));
        comment.addProperty("content", content);
        list(note, "comments").add(comment);
        return StubServer.ok("评论成功", null);
    }

    /** Gives AiDou from the parent's balance to the note's author. */
    private Object reward(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject note = note(call.require("shareId"));
        String to = call.require("tostudentId");
        if (!to.equals(text(note, "studentId"))) {
            throw ApiError.bad("只能打赏笔记的作者");
        }
        giveAiDou(store, parent, call, "shareId", note.get("id"));
        return StubServer.ok("打赏成功", null);
    }

    /** Gives integralCount AiDou from the parent's balance to the student tostudentId, for a note or a homework (field). */
    static void giveAiDou(Store store, JsonObject parent, Call call, String field, JsonElement about) throws ApiError {
        giveAiDou(store, parent, call.require("tostudentId"), call.require("integralCount"), field, about);
    }

    /** Gives amount AiDou from the parent's balance to the student to, for a note or a homework (field). */
    static void giveAiDou(Store store, JsonObject parent, String to, String amount, String field, JsonElement about) throws ApiError {
        int count;
        try {
            count = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            throw ApiError.bad("打赏数量不正确");
        }
        int balance = number(parent, "aiDou");
        if (balance < count) {
            throw ApiError.bad("爱豆不足，请先充值");
        }
        JsonObject student = store.find("students", "id", to);
        PayRoutes.addAiDou(store, parent, -count, "打赏" + (student == null ? "" : text(student, "name")));
        JsonObject reward = new JsonObject();
        reward.add("fromPhone", parent.get("phone"));
        reward.addProperty("toStudentId", to);
        reward.add(field, about);
        reward.addProperty("count", count);
        reward.addProperty("date", LocalDate.now().toString());
        store.table("rewards").add(reward);
    }

    // ---- reading, tests and answers ----

    /**
     * The child's readings of a type (1 set by the teacher, 2 the child's own), latest start first, each with its
     * state: 1 tested, 4 not started, 2 reading, 0 ended without a test.
     */
    private Object readProgress(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        List<JsonObject> readings = readings(child, call.require("type"), false);
        readings.sort(Comparator.comparing((JsonObject r) -> day(text(r, "start"))).reversed());
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        for (JsonObject r : call.page(readings, "currentPage")) {
            JsonObject item = item(r);
            item.addProperty("type", r.has("answered") ? 1 : today.isBefore(day(text(r, "start"))) ? 4 : today.isAfter(day(text(r, "end"))) ? 0 : 2);
            item.addProperty("abilityBookType", number(r, "abilityBookType"));
            data.add(item);
        }
        return data;
    }

    /** The scores of the child's tested readings of a type, latest test first. */
    private Object evaluation(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        List<JsonObject> readings = readings(child, call.require("type"), true);
        readings.sort(Comparator.comparing((JsonObject r) -> day(text(r, "answered"))).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject r : call.page(readings, "currentPage")) {
            JsonObject item = item(r);
            item.addProperty("score", score(r));
            item.addProperty("type", number(r, "abilityBookType"));
            item.add("hard", test(r).get("hard"));
            data.add(item);
        }
        return data;
    }

    /** The questions of a reading's test that the child answered wrongly, with the child's and the right answer. */
    private Object wrongAnswers(Call call) throws ApiError {
        JsonObject reading = store.find("readings", "id", call.require("readId"));
        if (reading == null || !reading.has("answered")) {
            throw ApiError.bad("没有这次测评");
        }
        call.child(text(reading, "studentId"));
        JsonObject answers = reading.getAsJsonObject("answers");
        JsonArray wrong = new JsonArray();
        for (JsonElement e : list(test(reading), "questions")) {
            JsonObject q = e.getAsJsonObject();
            String given = text(answers, text(q, "examId"));
            if (!given.equals(text(q, "answer"))) {
                JsonObject question = new JsonObject();
                question.addProperty("errorAnswer", given);
                for (String field : new String[]{"examId", "examName", "examType", "type"}) {
                    question.add(field, q.get(field));
                }
                JsonObject item = new JsonObject();
                item.add("question", question);
                item.add("option", list(q, "options"));
                item.add("answer", q.get("answer"));
                wrong.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("bookName", text(reading, "bookName"));
        data.add("questionList", wrong);
        return StubServer.ok("成功", data);
    }

    private static JsonObject item(JsonObject reading) {
        JsonObject item = new JsonObject();
        item.add("readId", reading.get("id"));
        item.add("bookId", reading.get("bookId"));
        item.add("bookName", reading.get("bookName"));
        item.add("coverUrl", reading.get("coverUrl"));
        item.addProperty("startDate", day(text(reading, "start")).toString());
        item.addProperty("endDate", day(text(reading, "end")).toString());
        return item;
    }

    private List<JsonObject> readings(JsonObject student, String type, boolean testedOnly) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement e : store.table("readings")) {
            if (is(e, "studentId", text(student, "id")) && (type == null || type.equals(text(e, "type"))) && (!testedOnly || e.getAsJsonObject().has("answered"))) {
                readings.add(e.getAsJsonObject());
            }
        }
        return readings;
    }

    /** The student's readings whose test was answered since the day. */
    private List<JsonObject> tested(JsonObject student, LocalDate from) {
        List<JsonObject> tested = new ArrayList<>();
        for (JsonObject r : readings(student, null, true)) {
            if (since(r, "answered", from)) {
                tested.add(r);
            }
        }
        return tested;
    }

    private JsonObject test(JsonObject reading) throws ApiError {
        JsonObject test = store.find("tests", "bookId", text(reading, "bookId"));
        if (test == null) {
            throw ApiError.bad("这本书没有测评题");
        }
        return test;
    }

    /** The share of right answers, out of 100. */
    int score(JsonObject reading) throws ApiError {
        JsonArray questions = list(test(reading), "questions");
        JsonObject answers = reading.getAsJsonObject("answers");
        int right = 0;
        for (JsonElement q : questions) {
            right += text(q, "answer").equals(text(answers, text(q, "examId"))) ? 1 : 0;
        }
        return Math.round(100f * right / questions.size());
    }

    // ---- rankings ----

    /** dateType 1: the last 7 days, 2: the last 30; rankType 1: the child's class, 2: grade, 3: school. */
    private Object rank(Call call, String unit, Measure measure) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        LocalDate from = LocalDate.now().minusDays("2".equals(call.require("dateType")) ? 29 : 6);
        String scope = call.require("rankType");
        Map<JsonObject, Integer> values = new HashMap<>();
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : store.table("students")) {
            JsonObject s = e.getAsJsonObject();
            int value = inScope(s, child, scope) ? measure.of(s, from) : 0;
            if (value > 0) {
                values.put(s, value);
                ranked.add(s);
            }
        }
        ranked.sort(Comparator.comparing((JsonObject s) -> -values.get(s)).thenComparing(s -> number(s, "id")));
        JsonArray data = new JsonArray();
        for (JsonObject s : call.page(ranked, "currentPage")) {
            JsonObject item = new JsonObject();
            item.addProperty("index", ranked.indexOf(s) + 1);
            item.addProperty("value", values.get(s) + unit);
            item.add("studentName", s.get("name"));
            item.add("avatar", s.get("avatar"));
            data.add(item);
        }
        return data;
    }

    private boolean inScope(JsonObject student, JsonObject child, String scope) throws ApiError {
        JsonObject a = store.find("classes", "id", text(student, "classId"));
        JsonObject b = store.find("classes", "id", text(child, "classId"));
        if ("1".equals(scope) || a == null || b == null) {
            return a == b;
        }
        JsonObject gradeA = store.find("grades", "id", text(a, "gradeId"));
        JsonObject gradeB = store.find("grades", "id", text(b, "gradeId"));
        return "2".equals(scope) ? gradeA == gradeB : is(gradeA, "schoolId", text(gradeB, "schoolId"));
    }

    // ---- rows ----

    private JsonObject student(String id) throws ApiError {
        return store.row("students", id, "没有这个学生");
    }

    private JsonObject note(String id) throws ApiError {
        return store.row("notes", id, "笔记不存在");
    }

    /** A day written "yyyy-MM-dd" or relative to today: "today", "today-3", "today+5". */
    static LocalDate day(String text) {
        if (text.startsWith("today")) {
            return LocalDate.now().plusDays(text.length() > 5 ? Integer.parseInt(text.substring(5).replace("+", "")) : 0);
        }
        return LocalDate.parse(text.substring(0, 10));
    }

    private static boolean since(JsonElement row, String field, LocalDate from) {
        JsonElement value = row.getAsJsonObject().get(field);
        return value != null && !day(value.getAsString()).isBefore(from);
    }

    private static boolean is(JsonElement row, String field, String value) {
        return text(row, field).equals(value);
    }

    /** The row's list under the field, made empty when absent. */
    private static JsonArray list(JsonObject row, String field) {
        if (!row.has(field)) {
            row.add(field, new JsonArray());
        }
        return row.getAsJsonArray(field);
    }
}
