// Replacement backend (stubs/server): the audio courses (雷鹰计划). Banners, grades and months, each grade's courses
// of a month, a course's book, price and lessons (audio served from audio/, a play counted on its lesson), and buying a
// course for a child: the order (eagleOrders) is paid through Alipay's notice to PayRoutes, or WeChat, and checked;
// a child's paid course opens its lessons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.text;

class EagleRoutes {
    private final Store store;
    private final String base;

    EagleRoutes(StubServer server) throws IOException {
        this.store = server.store;
        this.base = StubServer.baseUrl();
        server.on("eagle/banner", this::banners);
        server.on("eagle/grade", call -> store.table("eagleGrades"));
        server.on("eagle/month", call -> store.table("eagleMonths"));
        server.on("eagle/getList", this::courses);
        server.on("eagle/eagleDetail", this::detail);
        server.on("eagle/updateView", this::played);
        server.on("eagle/toPayOrder", this::order);
        server.on("eagle/checkOrder", this::check);
    }

    /** The banners: a picture, and the page it opens (none when the banner has no page). */
    private Object banners(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement banner : store.table("eagleBanners")) {
            JsonObject item = new JsonObject();
            item.addProperty("imgUrl", base + text(banner, "img"));
            item.addProperty("httpUrl", text(banner, "page").isEmpty() ? "" : base + text(banner, "page"));
            data.add(item);
        }
        return data;
    }

    /** The courses of a grade in a month (the first month of the calendar when none is given). */
    private Object courses(Call call) throws ApiError {
        call.parent();
        String grade = call.require("grade");
        String month = call.get("month") != null ? call.get("month") : text(store.table("eagleMonths").get(0), "month");
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement course : store.table("eagleCourses")) {
            if (text(course, "grade").equals(grade) && text(course, "month").equals(month)) {
                courses.add(course.getAsJsonObject());
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement course : call.page(courses, "currentPage")) {
            JsonObject item = new JsonObject();
            item.add("eagleId", course.getAsJsonObject().get("id"));
            item.addProperty("bookName", text(course, "bookName"));
            item.addProperty("coverUrl", text(course, "coverUrl"));
            item.addProperty("introduce", text(course, "introduce"));
            item.addProperty("voiceUrl", base + text(course, "voiceUrl"));
            data.add(item);
        }
        return data;
    }

    /** A course: its book, prices, lessons, and whether the child (studentId) has it (isSign 1). */
    private Object detail(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject course = course(call.require("eagleId"));
        JsonObject book = new JsonObject();
        for (String field : new String[]{"bookName", "author", "publisher", "isbn", "coverUrl", "introduction"}) {
            book.addProperty(field, text(course, field));
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement lesson : course.getAsJsonArray("lessons")) {
            JsonObject item = new JsonObject();
            item.add("index", lesson.getAsJsonObject().get("index"));
            item.addProperty("title", text(lesson, "title"));
            item.addProperty("createDate", text(lesson, "date"));
            item.add("viewCount", lesson.getAsJsonObject().get("viewCount"));
            item.addProperty("voiceLength", text(lesson, "voiceLength"));
            item.addProperty("voiceUrl", base + text(lesson, "voiceUrl"));
            lessons.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isSign", paidOrder(parent, call.get("studentId"), text(course, "id")) != null ? 1 : 0);
        data.add("shopPrice", course.get("shopPrice"));
        data.add("marketPrice", course.get("marketPrice"));
        data.add("bookDetail", book);
        data.add("bookVideos", lessons);
        return StubServer.ok("成功", data);
    }

    /** A lesson played: one more on its play count. */
    private Object played(Call call) throws ApiError {
        for (JsonElement lesson : course(call.require("eagleId")).getAsJsonArray("lessons")) {
            if (text(lesson, "index").equals(call.require("index"))) {
                JsonObject row = lesson.getAsJsonObject();
                row.addProperty("viewCount", row.get("viewCount").getAsInt() + 1);
                return StubServer.ok("成功", null);
            }
        }
        throw ApiError.bad("课程没有这一节");
    }

    /** Buys a course for one of the parent's children: a new unpaid order and what Alipay or WeChat needs to pay it. */
    private Object order(Call call) throws Exception {
        JsonObject parent = call.parent();
        JsonObject course = course(call.require("eagleId"));
        String studentId = call.get("studentId");
        if (store.child(parent, studentId) == null) {
            throw ApiError.bad("请选择孩子");
        }
        JsonArray orders = store.table("eagleOrders");
        String orderNo = String.format(Locale.ROOT, "E%010d", orders.size() + 1);
        Object payData = PayRoutes.payData(call.get("type"), orderNo, course.get("shopPrice").getAsDouble(), text(course, "bookName"));
        if (paidOrder(parent, studentId, text(course, "id")) != null) {
            throw ApiError.bad("孩子已经购买了这门课程");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.add("phone", parent.get("phone"));
        order.add("eagleId", course.get("id"));
        order.addProperty("studentId", studentId);
        order.add("money", course.get("shopPrice"));
        order.addProperty("paid", false);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.add("returnData", StubServer.json(payData));
        return StubServer.ok("下单成功", data);
    }

    /** Whether the parent's course order is paid. */
    private Object check(Call call) throws ApiError {
        JsonObject order = store.find("eagleOrders", "orderNo", call.require("orderNo"));
        if (order == null || !text(order, "phone").equals(text(call.parent(), "phone"))) {
            throw ApiError.bad("订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) {
            throw ApiError.bad("订单未支付");
        }
        return StubServer.ok("支付成功", null);
    }

    private JsonObject paidOrder(JsonObject parent, String studentId, String eagleId) {
        for (JsonElement order : store.table("eagleOrders")) {
            if (text(order, "phone").equals(text(parent, "phone")) && text(order, "studentId").equals(studentId)
                    && text(order, "eagleId").equals(eagleId) && order.getAsJsonObject().get("paid").getAsBoolean()) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject course(String id) throws ApiError {
        return store.row("eagleCourses", id, "课程不存在");
    }
}
