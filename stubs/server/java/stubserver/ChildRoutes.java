// Replacement backend (stubs/server): the child dashboard (吾儿) of the older main screen. The child's reading shares
// and created works are its notes, on a book or on none (liked and commented through the read task's routes, rewarded
// here from the parent's AiDou); the books it read are its tested readings. From these come its tests, its ability
// scores (the share of right answers by kind of question, the child's and its class's), its performance (books and
// words read, works written and their characters, its place in its class by each, and how that place moved since a
// week ago), and the notice of its recitations the teacher has not commented yet.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubserver.ReadTaskRoutes.day;
import static stubserver.Store.number;
import static stubserver.Store.text;

class ChildRoutes {
    /** What a student has done before a day, for its place in the class. */
    private interface Count {
        int of(JsonObject student, LocalDate before);
    }

    /** The abilities that the questions of types 1, 2 and 3 test. */
    private static final String[] ABILITIES = {"cognitive", "analysis", "application"};
    private final Store store;
    private final ReadTaskRoutes readTask;

    ChildRoutes(StubServer server, ReadTaskRoutes readTask) {
        this.store = server.store;
        this.readTask = readTask;
        server.on("mySon/shareList", this::shares);
        server.on("mySon/getReadingList", this::readBooks);
        server.on("book/queryBookExamList", this::tests);
        server.on("score/abilityScore", this::abilityScore);
        server.on("score/performance", this::performance);
        server.on("reciteTask/notice", this::notice);
        server.on("award/award", this::award);
    }

    /** type 1: the child's created works, 2: its reading shares; newest first. */
    private Object shares(Call call) throws ApiError {
        JsonObject parent = call.parent();
        boolean works = "1".equals(call.require("type"));
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : notes(call.child(call.require("childrenId")), tomorrow())) {
            if (note.has("bookId") != works) {
                notes.add(note);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject note : call.page(notes, "pageNum")) {
            data.add(readTask.share(note, parent));
        }
        return data;
    }

    /** The books the child read, latest first, in groups of the same day. */
    private Object readBooks(Call call) throws ApiError {
        JsonArray days = new JsonArray();
        String last = null;
        for (JsonObject reading : call.page(tested(call.child(call.require("studentId")), tomorrow()), "pageNum")) {
            String date = day(text(reading, "answered")).toString();
            if (!date.equals(last)) {
                days.add(new JsonArray());
                last = date;
            }
            JsonObject book = new JsonObject();
            book.add("bookId", reading.get("bookId"));
            book.add("coverurl", reading.get("coverUrl"));
            book.addProperty("createDate", date);
            days.get(days.size() - 1).getAsJsonArray().add(book);
        }
        return days;
    }

    /** The child's tests, latest first: the book, whether it is an ability book, who set the reading (1 the child, 2 the teacher), the score. */
    private Object tests(Call call) throws ApiError {
        JsonArray data = new JsonArray();
        for (JsonObject reading : call.page(tested(call.child(call.require("studentId")), tomorrow()), "currentPage")) {
            JsonObject test = new JsonObject();
            test.add("bookId", reading.get("bookId"));
            test.add("bookName", reading.get("bookName"));
            test.add("bookImageUrl", reading.get("coverUrl"));
            test.add("bookType", reading.get("abilityBookType"));
            test.addProperty("readType", "1".equals(text(reading, "type")) ? 2 : 1);
            test.addProperty("score", readTask.score(reading));
            data.add(test);
        }
        return data;
    }

    /** An AiDou reward (num) from the parent's balance to the author of a share. */
    private Object award(Call call) throws ApiError {
        JsonObject note = store.row("notes", call.require("shareContentId"), "分享不存在");
        ReadTaskRoutes.giveAiDou(store, call.parent(), text(note, "studentId"), call.require("num"), "shareId", note.get("id"));
        return StubServer.ok("已奖励" + text(store.find("students", "id", text(note, "studentId")), "name") + call.require("num") + "爱豆", null);
    }

    /** Out of 100, the right answers to each kind of question: the child's ({ability}Score) and its class's ({ability}ScoreClass). */
    private Object abilityScore(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        JsonObject data = new JsonObject();
        for (int type = 1; type <= ABILITIES.length; type++) {
            data.addProperty(ABILITIES[type - 1] + "Score", String.valueOf(rightShare(Collections.singletonList(child), type)));
            data.addProperty(ABILITIES[type - 1] + "ScoreClass", String.valueOf(rightShare(store.classmates(child), type)));
        }
        return StubServer.ok("成功", data);
    }

    private int rightShare(List<JsonObject> students, int type) {
        int asked = 0;
        int right = 0;
        for (JsonObject student : students) {
            for (JsonObject reading : tested(student, tomorrow())) {
                JsonObject test = store.find("tests", "bookId", text(reading, "bookId"));
                for (JsonElement q : test == null ? new JsonArray() : test.getAsJsonArray("questions")) {
                    if (number(q.getAsJsonObject(), "type") == type) {
                        asked++;
                        right += text(q, "answer").equals(text(reading.get("answers"), text(q, "examId"))) ? 1 : 0;
                    }
                }
            }
        }
        return asked == 0 ? 0 : Math.round(100f * right / asked);
    }

    /** Books read and their words, works written and their characters, and the child's place in its class by each. */
    private Object performance(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        int words = 0;
        for (JsonObject reading : tested(child, tomorrow())) {
            words += number(store.row("books", text(reading, "bookId"), "没有这本书"), "words");
        }
        int characters = 0;
        for (JsonObject work : works(child, tomorrow())) {
            characters += text(work, "content").length();
        }
        JsonObject data = new JsonObject();
        data.addProperty("readBookCount", String.valueOf(tested(child, tomorrow()).size()));
        data.addProperty("readCount", String.valueOf(words));
        data.addProperty("createBookCount", String.valueOf(works(child, tomorrow()).size()));
        data.addProperty("createCount", String.valueOf(characters));
        place(data, "read", child, (s, before) -> tested(s, before).size());
        place(data, "create", child, (s, before) -> works(s, before).size());
        return StubServer.ok("成功", data);
    }

    /** {field}Rank: the child's place now; {field}Mark: 1 when it rose since a week ago, -1 when it fell, else 0. */
    private void place(JsonObject data, String field, JsonObject child, Count count) {
        int now = place(child, count, tomorrow());
        int weekAgo = place(child, count, LocalDate.now().minusDays(6));
        data.addProperty(field + "Rank", "第" + now + "名");
        data.addProperty(field + "Mark", Integer.signum(weekAgo - now));
    }

    /** 1 + the classmates who had done more before the day. */
    private int place(JsonObject child, Count count, LocalDate before) {
        int place = 1;
        for (JsonObject classmate : store.classmates(child)) {
            place += count.of(classmate, before) > count.of(child, before) ? 1 : 0;
        }
        return place;
    }

    /** How many of the child's recitations the teacher has not commented yet. */
    private Object notice(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        int open = 0;
        for (JsonElement recording : store.table("reciteRecordings")) {
            open += text(recording, "studentId").equals(text(child, "id")) && text(recording, "teacherComment").isEmpty() ? 1 : 0;
        }
        return StubServer.ok("成功", open);
    }

    // ---- rows ----

    private static LocalDate tomorrow() {
        return LocalDate.now().plusDays(1);
    }

    /** The student's readings whose test was answered before the day, latest first. */
    private List<JsonObject> tested(JsonObject student, LocalDate before) {
        return latestFirst(store.table("readings"), student, "answered", before);
    }

    /** The student's notes written before the day, newest first. */
    private List<JsonObject> notes(JsonObject student, LocalDate before) {
        return latestFirst(store.table("notes"), student, "date", before);
    }

    /** The student's created works (notes on no book) written before the day. */
    private List<JsonObject> works(JsonObject student, LocalDate before) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject note : notes(student, before)) {
            if (!note.has("bookId")) {
                works.add(note);
            }
        }
        return works;
    }

    private static List<JsonObject> latestFirst(JsonArray table, JsonObject student, String dateField, LocalDate before) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            if (text(row, "studentId").equals(text(student, "id")) && row.getAsJsonObject().has(dateField)
                    && day(text(row, dateField)).isBefore(before)) {
                rows.add(row.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> day(text(r, dateField))).reversed());
        return rows;
    }
}
