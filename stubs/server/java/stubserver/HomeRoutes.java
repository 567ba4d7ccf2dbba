// Replacement backend (stubs/server): the home page and the messages. Banners, the hot-push books of the carousel
// (price, discount, e-book and audio guide), the award notices of the chosen child's class (from the rewards), the
// reward amounts, the reading clock-in (readingTimes, the day's total told back), and the parent's messages and the
// comments on their child's videos: listing them marks them read, and the unread count falls with it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.number;
import static stubserver.Store.text;

class HomeRoutes {
    private final Store store;
    private final String base;

    HomeRoutes(StubServer server) throws IOException {
        this.store = server.store;
        this.base = StubServer.baseUrl();
        server.on("index/banner", this::banners);
        server.on("index/hotBookList", this::hotBooks);
        server.on("message/rewardMsg", this::notices);
        server.on("award/queryAwardNum", this::rewardAmounts);
        server.on("payrecite/awardBeanConfig", this::rewardTiers);
        server.on("readingTime/save", this::clockIn);
        server.on("message/findInfoMark", this::unread);
        server.on("message/findInfoList", this::messages);
        server.on("message/unreadComment", this::comments);
    }

    /** The banners: a picture (the app adds its picture host), and the page it opens (none when it has no page). */
    private Object banners(Call call) throws ApiError {
        call.parent();
        JsonArray data = new JsonArray();
        for (JsonElement banner : store.table("homeBanners")) {
            JsonObject item = new JsonObject();
            item.addProperty("imgUrl", text(banner, "img"));
            item.addProperty("httpUrl", text(banner, "page").isEmpty() ? "" : base + text(banner, "page"));
            data.add(item);
        }
        return data;
    }

    /** The hot-push books: the book's price, the market price and the discount between them, the e-book and the guide. */
    private Object hotBooks(Call call) throws ApiError {
        call.parent();
        JsonArray data = new JsonArray();
        for (JsonElement push : store.table("hotPushBooks")) {
            JsonObject book = store.row("books", text(push, "bookId"), "图书不存在");
            double price = book.get("price").getAsDouble();
            double market = push.getAsJsonObject().get("marketPrice").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("bookId", text(book, "id"));
            item.addProperty("bookName", text(book, "name"));
            item.addProperty("recommendContent", text(push, "recommend"));
            item.addProperty("imageUrl", text(book, "coverUrl"));
            item.addProperty("ebooksUrl", text(push, "ebook").isEmpty() ? "" : base + "html/" + text(push, "ebook"));
            item.addProperty("guideReadUrl", base + text(push, "guideRead"));
            item.addProperty("marketPrice", market);
            item.addProperty("shopPrice", price);
            item.addProperty("discount", price < market ? String.format(Locale.ROOT, "%.1f折", price * 10 / market).replace(".0折", "折") : "");
            data.add(item);
        }
        return data;
    }

    /** The rewards given to the students of the chosen child's class, newest first. */
    private Object notices(Call call) throws ApiError {
        JsonObject child = store.firstChild(call.parent());
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonElement e : store.table("rewards")) {
            JsonObject student = store.find("students", "id", text(e, "toStudentId"));
            if (child != null && student != null && text(student, "classId").equals(text(child, "classId"))) {
                rewards.add(e.getAsJsonObject());
            }
        }
        rewards.sort((a, b) -> ReadTaskRoutes.day(text(b, "date")).compareTo(ReadTaskRoutes.day(text(a, "date"))));
        List<String> notices = new ArrayList<>();
        for (JsonObject reward : rewards) {
            notices.add("恭喜" + text(store.find("students", "id", text(reward, "toStudentId")), "name")
                    + "获得" + number(reward, "count") + "个爱豆奖励");
        }
        return notices;
    }

    private Object rewardAmounts(Call call) {
        List<String> amounts = new ArrayList<>();
        for (JsonElement amount : store.table("rewardAmounts")) {
            amounts.add(amount.getAsString());
        }
        return amounts;
    }

    /** The reward amounts with what they are worth at the first charge tier's price. */
    private Object rewardTiers(Call call) {
        JsonObject tier = store.table("payTiers").get(0).getAsJsonObject();
        double perAiDou = tier.get("payManoy").getAsDouble() / tier.get("aiDouNum").getAsInt();
        JsonArray data = new JsonArray();
        for (JsonElement amount : store.table("rewardAmounts")) {
            JsonObject item = new JsonObject();
            item.addProperty("aiDouNum", amount.getAsInt());
            item.addProperty("aiDouUnit", "爱豆");
            item.addProperty("moneyUnit", "元");
            item.addProperty("payManoy", amount.getAsInt() * perAiDou);
            data.add(item);
        }
        return data;
    }

    /** Keeps the child's reading time (seconds) of today and tells the day's total. No time is refused in the answer's
     *  code, which the app reads and shows (a refused HTTP call would show nothing). */
    private Object clockIn(Call call) throws ApiError {
        JsonObject child = call.child(call.require("studentId"));
        int seconds = Integer.parseInt(call.require("lengthTime"));
        if (seconds <= 0) {
            JsonObject refused = StubServer.ok("阅读时长不能为0", null);
            refused.addProperty("code", "400");
            return refused;
        }
        JsonObject row = new JsonObject();
        row.add("studentId", child.get("id"));
        row.addProperty("seconds", seconds);
        row.addProperty("date", LocalDate.now().toString());
        store.table("readingTimes").add(row);
        int total = 0;
        for (JsonElement e : store.table("readingTimes")) {
            if (text(e, "studentId").equals(text(child, "id")) && text(e, "date").equals(LocalDate.now().toString())) {
                total += number(e.getAsJsonObject(), "seconds");
            }
        }
        return StubServer.ok(String.format(Locale.ROOT, "打卡成功, %s今天已阅读%d小时%d分钟", text(child, "name"), total / 3600, total % 3600 / 60), null);
    }

    /** The parent's unread messages by type (1 activity, 2 system) and unread comments. */
    private Object unread(Call call) throws ApiError {
        String phone = text(call.parent(), "phone");
        int[] messages = new int[3];
        for (JsonObject message : rowsOf("messages", phone)) {
            messages[number(message, "type")] += message.get("read").getAsBoolean() ? 0 : 1;
        }
        int comments = 0;
        for (JsonObject comment : commentsTo(call.parent())) {
            comments += comment.has("read") ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.add("activity", count("1", messages[1]));
        data.add("system", count("2", messages[2]));
        data.add("comment", count("3", comments));
        return StubServer.ok("成功", data);
    }

    private static JsonObject count(String type, int total) {
        JsonObject count = new JsonObject();
        count.addProperty("messageType", type);
        count.addProperty("total", total);
        return count;
    }

    /** A page of the parent's messages (of messageType when sent), newest first, as they were before this reading. */
    private Object messages(Call call) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : rowsOf("messages", text(call.parent(), "phone"))) {
            if (call.get("messageType") == null || call.get("messageType").equals(text(message, "type"))) {
                list.add(message);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject message : call.page(list, "currentPage")) {
            JsonObject item = new JsonObject();
            item.add("messageId", message.get("id"));
            item.add("messageTitle", message.get("title"));
            item.add("messageContent", message.get("content"));
            item.addProperty("messageDate", String.valueOf(VideoRoutes.millis(text(message, "date"))));
            item.addProperty("readStatus", message.get("read").getAsBoolean() ? 1 : 2);
            message.addProperty("read", true);
            page.add(item);
        }
        return page;
    }

    /** A page of the comments others wrote on the parent's children's videos, newest first; they are read now. */
    private Object comments(Call call) throws ApiError {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject comment : call.page(commentsTo(call.parent()), "currentPage")) {
            JsonObject video = store.find("videos", "id", text(comment, "videoId"));
            JsonObject item = new JsonObject();
            item.addProperty("commentDate", String.valueOf(VideoRoutes.millis(text(comment, "date"))));
            item.add("commentMsg", comment.get("content"));
            item.add("commentatorNickName", comment.get("name"));
            item.add("commentatorImage", comment.get("avatar"));
            item.add("vedioId", video.get("id"));
            item.add("vedioTitle", video.get("title"));
            item.add("vedioImage", video.get("image"));
            item.add("vedioUrl", video.get("file"));
            comment.addProperty("read", true);
            page.add(item);
        }
        return page;
    }

    /** The comments others wrote on the videos of the parent's children, newest first. */
    private List<JsonObject> commentsTo(JsonObject parent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("videoComments")) {
            JsonObject video = store.find("videos", "id", text(e, "videoId"));
            if (video != null && parent.getAsJsonArray("children").contains(video.get("studentId"))
                    && !text(e, "phone").equals(text(parent, "phone"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(VideoRoutes.millis(text(b, "date")), VideoRoutes.millis(text(a, "date"))));
        return rows;
    }

    /** The table's rows for this parent's phone, newest first. */
    private List<JsonObject> rowsOf(String table, String phone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (text(e, "phone").equals(phone)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(VideoRoutes.millis(text(b, "date")), VideoRoutes.millis(text(a, "date"))));
        return rows;
    }
}
