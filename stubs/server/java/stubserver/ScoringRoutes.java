// Replacement backend (stubs/server): scoring the recitation tasks, on the homework's tasks and recordings (HomeworkRoutes).
// The tasks of the child's class; a task's recordings, which the class monitor (classMonitors) scores, each score kept on
// its recording; and the read count of the class between two dates: each classmate's total score, the AiDou their
// recordings were given, and their latest recording.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.number;
import static stubserver.Store.text;

class ScoringRoutes {
    private final Store store;
    private final HomeworkRoutes homework;

    ScoringRoutes(StubServer server, HomeworkRoutes homework) {
        this.store = server.store;
        this.homework = homework;
        server.on("reciteTask/list", this::tasks);
        server.on("reciteTask/datail", this::recordings);
        server.on("reciteTask/giveScore", this::score);
        server.on("reciteTask/readCount", this::readCount);
    }

    /** The tasks set for the child's class, newest first. */
    private Object tasks(Call call) throws ApiError {
        JsonArray data = new JsonArray();
        for (JsonObject task : call.page(homework.tasks(call.child(call.require("studentId"))), "currentPage")) {
            JsonObject item = new JsonObject();
            item.addProperty("taskId", text(task, "id"));
            item.addProperty("taskContent", text(task, "content"));
            item.addProperty("createTime", ReadTaskRoutes.day(text(task, "date")).toString());
            item.addProperty("weekDay", weekDay(text(task, "date")));
            data.add(item);
        }
        return data;
    }

    /** A task's recordings with their scores, and whether the child is the monitor who scores them. */
    private Object recordings(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        JsonObject task = homework.task(child, call.require("taskId"));
        boolean complete = false;
        JsonArray list = new JsonArray();
        for (JsonObject recording : recordings(task)) {
            JsonObject student = store.find("students", "id", text(recording, "studentId"));
            complete |= text(student, "id").equals(text(child, "id"));
            JsonObject item = new JsonObject();
            item.addProperty("answerId", text(recording, "id"));
            item.addProperty("studentId", text(student, "id"));
            item.addProperty("studentName", text(student, "name"));
            item.addProperty("avatar", text(student, "avatar"));
            item.addProperty("createTime", ReadTaskRoutes.day(text(recording, "date")).toString());
            item.addProperty("weekDay", weekDay(text(recording, "date")));
            item.addProperty("voiceUrl", text(recording, "voiceUrl"));
            item.addProperty("voiceLength", text(recording, "voiceLength"));
            item.addProperty("score", text(recording, "score"));
            item.addProperty("scored", recording.has("score"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("leader", monitor(child));
        data.addProperty("studentComplete", complete);
        data.add("reciteTaskDetailVoList", list);
        return StubServer.ok("成功", data);
    }

    /** The monitor's scores (1 to 100) of the task's recordings (answers); a recording keeps its first score. */
    private Object score(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        JsonObject task = homework.task(child, call.require("taskId"));
        if (!monitor(child)) {
            throw ApiError.bad("只有班长可以打分");
        }
        JsonArray answers = call.list("answers");
        JsonArray scores = call.list("scores");
        if (answers.size() == 0 || answers.size() != scores.size()) {
            throw ApiError.bad("请给每一份作品打分");
        }
        List<JsonObject> recordings = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            JsonObject recording = store.find("reciteRecordings", "id", answers.get(i).getAsString());
            if (recording == null || !text(recording, "taskId").equals(text(task, "id"))) {
                throw ApiError.bad("作品不存在");
            }
            double score = scores.get(i).getAsDouble();
            if (score < 1 || score > 100) {
                throw ApiError.bad("分数应在1到100之间");
            }
            recordings.add(recording);
        }
        for (int i = 0; i < recordings.size(); i++) {
            if (!recordings.get(i).has("score")) {
                recordings.get(i).addProperty("score", (int) Math.round(scores.get(i).getAsDouble()));
            }
        }
        return StubServer.ok("打分成功", null);
    }

    /** Each student of the child's class, with what their recordings between startTime and endTime earned. */
    private Object readCount(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.require("startTime"));
            to = LocalDate.parse(call.require("endTime"));
        } catch (DateTimeParseException e) {
            throw ApiError.bad("日期格式不正确");
        }
        if (from.isAfter(to)) {
            throw ApiError.bad("开始时间不能大于结束时间");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.classmates(child)) {
            int score = 0;
            int aiDou = 0;
            JsonObject latest = null;
            for (JsonElement r : store.table("reciteRecordings")) {
                LocalDate day = ReadTaskRoutes.day(text(r, "date"));
                if (text(r, "studentId").equals(text(student, "id")) && !day.isBefore(from) && !day.isAfter(to)) {
                    score += number(r.getAsJsonObject(), "score");
                    aiDou += given(text(r, "id"));
                    latest = latest == null || day.isAfter(ReadTaskRoutes.day(text(latest, "date"))) ? r.getAsJsonObject() : latest;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(student, "id"));
            row.addProperty("studentName", text(student, "name"));
            row.addProperty("score", String.valueOf(score));
            row.addProperty("loveBean", String.valueOf(aiDou));
            row.addProperty("voiceUrl", text(latest, "voiceUrl"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("startTime", from.toString());
        data.addProperty("endTime", to.toString());
        data.add("list", StubServer.json(call.page(rows, "currentPage")));
        return StubServer.ok("成功", data);
    }

    private List<JsonObject> recordings(JsonObject task) {
        List<JsonObject> recordings = new ArrayList<>();
        for (JsonElement recording : store.table("reciteRecordings")) {
            if (text(recording, "taskId").equals(text(task, "id"))) {
                recordings.add(recording.getAsJsonObject());
            }
        }
        recordings.sort(Comparator.comparing((JsonObject r) -> ReadTaskRoutes.day(text(r, "date"))));
        return recordings;
    }

    private boolean monitor(JsonObject child) {
        for (JsonElement monitor : store.table("classMonitors")) {
            if (text(monitor, "classId").equals(text(child, "classId")) && text(monitor, "studentId").equals(text(child, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** The AiDou given to a recording. */
    private int given(String recordingId) {
        int count = 0;
        for (JsonElement reward : store.table("rewards")) {
            if (text(reward, "answerId").equals(recordingId)) {
                count += number(reward.getAsJsonObject(), "count");
            }
        }
        return count;
    }

    private static String weekDay(String date) {
        return HomeworkRoutes.week(ReadTaskRoutes.day(date));
    }
}
