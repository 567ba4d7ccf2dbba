// Replacement backend (stubs/server): the home-school tab and the news: the magazine of the child's school,
// education news, activity arrangements and reviews (newest first or most viewed first, a page at a time),
// and what sharing a news item, an activity review or the app (type 4, settings) carries. The pages they link to are served from html/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class NewsRoutes {
    private final Store store;
    private final String baseUrl;

    NewsRoutes(StubServer server) throws IOException {
        this.store = server.store;
        this.baseUrl = StubServer.baseUrl();
        server.on("magazine/getMagazineUrl", this::magazine);
        server.on("news/getEducationNewsList", this::news);
        server.on("news/getActivityPlanList", call -> activities(call, false));
        server.on("news/getActivityReviewList", call -> activities(call, true));
        server.on("share/shareLink", this::shareLink);
    }

    /** The magazine of the school of the parent's first child. */
    private Object magazine(Call call) throws ApiError {
        JsonObject child = store.firstChild(call.parent());
        for (JsonElement row : store.table("magazines")) {
            JsonObject magazine = row.getAsJsonObject();
            if (child != null && magazine.getAsJsonArray("students").contains(child.get("id"))) {
                JsonObject data = new JsonObject();
                data.addProperty("shareTitle", magazine.get("title").getAsString());
                data.addProperty("shareContent", magazine.get("content").getAsString());
                data.addProperty("shareUrl", baseUrl + magazine.get("page").getAsString());
                return StubServer.ok("成功", data);
            }
        }
        throw ApiError.bad("孩子的学校还没有校刊");
    }

    private Object news(Call call) throws ApiError {
        call.parent();
        JsonArray page = new JsonArray();
        for (JsonObject news : call.page(sorted(store.table("news"), call.require("newsType")), "pageNum")) {
            JsonObject item = new JsonObject();
            item.addProperty("newsId", news.get("id").getAsString());
            item.addProperty("newsTitle", news.get("title").getAsString());
            item.addProperty("newsSummary", news.get("summary").getAsString());
            item.addProperty("educationNewsInfoUrl", baseUrl + news.get("page").getAsString());
            page.add(item);
        }
        return page;
    }

    /** Arrangements are the activities not yet reviewed; reviews link to their review page. */
    private Object activities(Call call, boolean reviewed) throws ApiError {
        JsonElement phone = call.parent().get("phone");
        JsonArray rows = new JsonArray();
        for (JsonElement row : store.table("activities")) {
            if (row.getAsJsonObject().get("review").isJsonNull() != reviewed) {
                rows.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject activity : call.page(sorted(rows, call.require("activityType")), "pageNum")) {
            JsonObject item = new JsonObject();
            item.addProperty("activityId", activity.get("id").getAsString());
            item.addProperty("activityIntroduction", activity.get("introduction").getAsString());
            item.addProperty("viewNumber", activity.get("views").getAsString());
            item.addProperty("shareNumber", activity.get("shares").getAsString());
            item.addProperty("signUp", activity.getAsJsonArray("signedUp").contains(phone) ? 1 : 0);
            if (reviewed) {
                item.addProperty("activityReviewInfoUrl", baseUrl + activity.get("review").getAsString());
            }
            page.add(item);
        }
        return page;
    }

    /** shareType 3: a news item, 2: an activity review, 1: a reading video; shareId is its id. */
    private Object shareLink(Call call) throws ApiError {
        call.parent();
        String type = call.require("shareType");
        String id = call.require("shareId");
        JsonObject row = "3".equals(type) ? store.find("news", "id", id)
                : "2".equals(type) ? store.find("activities", "id", id)
                : "4".equals(type) ? store.find("appShares", "id", id)
                : "1".equals(type) ? store.find("videos", "id", id) : null;
        if (row == null) {
            throw ApiError.bad("分享内容不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("shareTitle", row.get("title").getAsString());
        data.addProperty("shareContent", row.get("3".equals(type) ? "summary" : "2".equals(type) ? "introduction" : "content").getAsString());
        data.addProperty("shareImage", "");
        if ("4".equals(type)) {
            data.addProperty("linkUrl", baseUrl + row.get("page").getAsString());
        }
        return StubServer.ok("成功", data);
    }

    /** Type "2" (最热): most viewed first; else (最新): newest first. */
    private static List<JsonObject> sorted(JsonArray rows, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        list.sort("2".equals(type)
                ? Comparator.comparingInt((JsonObject o) -> o.get("views").getAsInt()).reversed()
                : Comparator.comparing((JsonObject o) -> o.get("date").getAsString()).reversed());
        return list;
    }
}
