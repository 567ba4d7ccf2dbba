// Replacement backend (stubs/server): the reading videos a parent uploads for their child (the form's fields and the
// file, multipart), the child's videos by day, deleting one, a video's detail (with the introduction of the book of its
// name, when the library has it), its comments and commenting. The files are served at their vedioUrl ("video/...").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.text;

class VideoRoutes {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Store store;

    VideoRoutes(StubServer server) {
        this.store = server.store;
        server.on("uploadDown/uploadVedio", this::upload);
        server.on("vedio/queryMyVedio", this::myVideos);
        server.on("vedio/deleteVedio", this::delete);
        server.on("lecture/vedioDetail", this::detail);
        server.on("lecture/vedioCommentaryInfo", this::comments);
        server.on("lecture/saveComment", this::comment);
    }

    /** The parts of a multipart/form-data body: a text part as its text, a file part as its bytes in Base64. */
    static JsonObject form(byte[] body, String contentType) {
        JsonObject form = new JsonObject();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find() && part.endsWith("\r\n")) {
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                form.addProperty(name.group(1), part.substring(0, head).contains("filename=")
                        ? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A new video of the parent's child, waiting to be checked (checkStatus 0); its file is kept at video/{id}.mp4. */
    private Object upload(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject child = store.firstChild(parent);
        if (child == null) {
            throw ApiError.bad("请先绑定孩子");
        }
        String name = call.require("vedioName");
        JsonObject book = store.find("books", "name", name);
        int id = store.nextId("videos");
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.add("studentId", child.get("id"));
        video.add("phone", parent.get("phone"));
        video.addProperty("title", name);
        video.addProperty("content", call.require("vedioDesc"));
        video.addProperty("press", call.get("pressName"));
        video.addProperty("duration", call.get("vedioTime"));
        video.addProperty("cover", call.get("bookCover"));
        video.addProperty("image", call.get("vedioImage"));
        video.addProperty("file", "video/" + id + ".mp4");
        video.addProperty("bookId", book == null ? "" : text(book, "id"));
        video.addProperty("date", LocalDateTime.now().format(MINUTE));
        video.addProperty("checkStatus", 0);
        // the file part, empty too (the recorder stand-in's clips are)
        String file = call.get("muiltRequest");
        if (file == null) {
            throw ApiError.bad("缺少参数 muiltRequest");
        }
        store.objects.put("video/" + id + ".mp4", Base64.getDecoder().decode(file));
        store.table("videos").add(video);
        return StubServer.ok("上传成功", null);
    }

    /** The videos of the parent's child, newest first, a page at a time, grouped by day. */
    private Object myVideos(Call call) throws ApiError {
        JsonObject child = store.firstChild(call.parent());
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement row : store.table("videos")) {
            if (child != null && row.getAsJsonObject().get("studentId").equals(child.get("id"))) {
                videos.add(row.getAsJsonObject());
            }
        }
        videos.sort(Comparator.comparingLong((JsonObject v) -> millis(text(v, "date"))).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject video : call.page(videos, "currentPage")) {
            JsonObject item = new JsonObject();
            item.addProperty("vedioId", text(video, "id"));
            item.addProperty("vedioName", text(video, "title"));
            item.addProperty("vedioDesc", text(video, "content"));
            item.addProperty("vedioImage", text(video, "image"));
            item.addProperty("vedioUrl", text(video, "file"));
            item.addProperty("bookId", text(video, "bookId"));
            item.add("checkStatus", video.get("checkStatus"));
            item.addProperty("publishDate", String.valueOf(millis(text(video, "date"))));
            days.computeIfAbsent(ReadTaskRoutes.day(text(video, "date").split(" ")[0]).toString(), day -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("date", day.getKey());
            group.add("data", day.getValue());
            data.add(group);
        }
        return StubServer.ok("成功", data);
    }

    private Object delete(Call call) throws ApiError {
        JsonObject video = own(call);
        store.table("videos").remove(video);
        store.objects.remove(text(video, "file"));
        return StubServer.ok("删除成功", null);
    }

    private Object detail(Call call) throws ApiError {
        call.parent();
        JsonObject video = store.row("videos", call.require("vedioId"), "视频不存在");
        JsonObject data = new JsonObject();
        JsonObject videoData = new JsonObject();
        videoData.addProperty("vedioId", text(video, "id"));
        videoData.addProperty("vedioUrl", text(video, "file"));
        videoData.addProperty("duration", text(video, "duration"));
        videoData.addProperty("vedioName", text(video, "title"));
        videoData.addProperty("vedioDesc", text(video, "content"));
        data.add("vedioData", videoData);
        JsonObject bookData = new JsonObject();
        bookData.addProperty("bookId", text(video, "bookId"));
        bookData.addProperty("bookDesc", text(store.find("books", "id", text(video, "bookId")), "description"));
        bookData.addProperty("commentCount", String.valueOf(commentsOf(text(video, "id")).size()));
        data.add("bookData", bookData);
        return StubServer.ok("成功", data);
    }

    /** A video's comments, newest first, a page at a time; total: how many it has. */
    private Object comments(Call call) throws ApiError {
        call.parent();
        String videoId = text(store.row("videos", call.require("vedioId"), "视频不存在"), "id");
        List<JsonObject> comments = commentsOf(videoId);
        JsonArray data = new JsonArray();
        for (JsonObject comment : call.page(comments, "currentPage")) {
            JsonObject item = new JsonObject();
            item.addProperty("commentId", text(comment, "id"));
            item.addProperty("commentatorId", text(comment, "phone"));
            item.addProperty("commentatorNickName", text(comment, "name"));
            item.addProperty("commentatorImage", text(comment, "avatar"));
            item.addProperty("commentMsg", text(comment, "content"));
            item.addProperty("commentDate", String.valueOf(millis(text(comment, "date"))));
            data.add(item);
        }
        JsonObject answer = StubServer.ok("成功", data);
        answer.addProperty("total", String.valueOf(comments.size()));
        return answer;
    }

    private Object comment(Call call) throws ApiError {
        JsonObject parent = call.parent();
        String videoId = text(store.row("videos", call.require("vedioId"), "视频不存在"), "id");
        String content = call.get("commentInfo");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.bad("评论不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextId("videoComments"));
        comment.addProperty("videoId", Integer.parseInt(videoId));
        comment.add("phone", parent.get("phone"));
        comment.add("name", parent.get("nickname"));
        comment.add("avatar", parent.get("avatar"));
        comment.addProperty("content", content.trim());
        comment.addProperty("date", LocalDateTime.now().format(MINUTE));
        store.table("videoComments").add(comment);
        return StubServer.ok("评论成功", null);
    }

    /** The caller's child's video of vedioId. */
    private JsonObject own(Call call) throws ApiError {
        JsonObject child = store.firstChild(call.parent());
        JsonObject video = store.find("videos", "id", call.require("vedioId"));
        if (video == null || child == null || !video.get("studentId").equals(child.get("id"))) {
            throw ApiError.bad("视频不存在");
        }
        return video;
    }

    private List<JsonObject> commentsOf(String videoId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement row : store.table("videoComments")) {
            if (text(row, "videoId").equals(videoId)) {
                comments.add(row.getAsJsonObject());
            }
        }
        comments.sort(Comparator.comparingLong((JsonObject c) -> millis(text(c, "date"))).reversed());
        return comments;
    }

    /** A time written "yyyy-MM-dd HH:mm", or with a day relative to today ("today-3 09:30"), in milliseconds; a day
     *  without its time is its start. */
    static long millis(String time) {
        String[] dayAndTime = time.split(" ");
        return ReadTaskRoutes.day(dayAndTime[0]).atTime(dayAndTime.length > 1 ? LocalTime.parse(dayAndTime[1]) : LocalTime.MIDNIGHT)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
