// Replacement backend (stubs/server): Chinese homework. The tasks the teachers set for a class (type 1 read aloud,
// 2 recite, 3 chant, 4 write), the students' recordings of them (served from audio/) with the teacher's comment in
// words and / or voice, and AiDou rewards for a recording, spent from the parent's "aiDou" as a note's reward is.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.text;

class HomeworkRoutes {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private final Store store;

    HomeworkRoutes(StubServer server) {
        this.store = server.store;
        server.on("reciteTask/listBatch", this::tasks);
        server.on("reciteTask/taskInfo", this::taskInfo);
        server.on("reciteTask/giveIntegral", this::reward);
    }

    /** The tasks set for the child's class, newest first. */
    private Object tasks(Call call) throws ApiError {
        JsonArray data = new JsonArray();
        for (JsonElement task : call.page(tasks(call.child(call.require("studentId"))), "currentPage")) {
            LocalDate date = ReadTaskRoutes.day(text(task, "date"));
            JsonObject item = new JsonObject();
            item.add("taskId", task.getAsJsonObject().get("id"));
            item.addProperty("taskCreateTime", date.toString());
            item.addProperty("taskContent", text(task, "content"));
            item.addProperty("week", week(date));
            item.add("taskType", task.getAsJsonObject().get("type"));
            data.add(item);
        }
        return data;
    }

    /** A task of the child's class: the child's own recording, how many have done it, and the classmates' recordings. */
    private Object taskInfo(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        JsonObject task = task(child, call.require("taskId"));
        JsonObject own = null;
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement recording : store.table("reciteRecordings")) {
            if (text(recording, "taskId").equals(text(task, "id"))) {
                if (text(recording, "studentId").equals(text(child, "id"))) {
                    own = recording.getAsJsonObject();
                } else {
                    others.add(recording.getAsJsonObject());
                }
            }
        }
        others.sort(Comparator.comparing((JsonObject r) -> ReadTaskRoutes.day(text(r, "date"))).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("hasFinished", own != null);
        data.add("childrenTask", own == null ? null : recording(own));
        data.addProperty("studentCount", String.valueOf(others.size() + (own == null ? 0 : 1)));
        JsonArray list = new JsonArray();
        for (JsonElement recording : call.page(others, "currentPage")) {
            list.add(recording(recording.getAsJsonObject()));
        }
        data.add("studentList", list);
        return StubServer.ok("成功", data);
    }

    /** The tasks set for the child's class, newest first. */
    List<JsonObject> tasks(JsonObject child) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement task : store.table("reciteTasks")) {
            if (text(task, "classId").equals(text(child, "classId"))) {
                tasks.add(task.getAsJsonObject());
            }
        }
        tasks.sort(Comparator.comparing((JsonObject t) -> ReadTaskRoutes.day(text(t, "date"))).reversed());
        return tasks;
    }

    /** A task of the child's class; the call is refused when there is none. */
    JsonObject task(JsonObject child, String taskId) throws ApiError {
        JsonObject task = store.find("reciteTasks", "id", taskId);
        if (task == null || !text(task, "classId").equals(text(child, "classId"))) {
            throw ApiError.bad("作业不存在");
        }
        return task;
    }

    static String week(LocalDate date) {
        return WEEK[date.getDayOfWeek().getValue() - 1];
    }

    private JsonObject recording(JsonObject recording) {
        JsonObject student = store.find("students", "id", text(recording, "studentId"));
        JsonObject item = new JsonObject();
        item.addProperty("studentTaskId", text(recording, "id"));
        item.addProperty("studentId", text(student, "id"));
        item.addProperty("studentName", text(student, "name"));
        item.addProperty("avatar", text(student, "avatar"));
        item.addProperty("createDate", ReadTaskRoutes.day(text(recording, "date")).toString());
        item.addProperty("voiceUrl", text(recording, "voiceUrl"));
        item.addProperty("voiceLength", text(recording, "voiceLength"));
        boolean commented = !text(recording, "teacherComment").isEmpty() || !text(recording, "teacherVoiceUrl").isEmpty();
        item.addProperty("commentStatus", commented ? 1 : 0);
        item.addProperty("commentTitle", text(recording, "commentTitle"));
        item.addProperty("teacherComment", text(recording, "teacherComment"));
        item.addProperty("teacherVoiceUrl", text(recording, "teacherVoiceUrl"));
        item.addProperty("teacherVoiceLength", text(recording, "teacherVoiceLength"));
        return item;
    }

    /** Gives AiDou from the parent's balance to the author of a recording (answerId). */
    private Object reward(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject recording = store.row("reciteRecordings", call.require("answerId"), "作业不存在");
        if (!call.require("tostudentId").equals(text(recording, "studentId"))) {
            throw ApiError.bad("只能奖励作业的作者");
        }
        ReadTaskRoutes.giveAiDou(store, parent, call, "answerId", recording.get("id"));
        return StubServer.ok("奖励成功", null);
    }
}
