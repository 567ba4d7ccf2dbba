// Replacement backend (stubs/server): books. Their types, the book list filtered by type, grade, ability books,
// books with a video and a name, a page at a time; a book's detail; the hot-push book with its introduction and
// e-book (served from html/); and buying books: the parent's cart is their unpaid order made by addOrder, which
// then is paid as any book order (OrderRoutes, PayRoutes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.text;

class BookRoutes {
    private static final String[] GRADES = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"};
    private final Store store;

    BookRoutes(StubServer server) {
        this.store = server.store;
        server.on("book/typeList", this::types);
        server.on("book/search", this::search);
        server.on("book/bookInfo", this::detail);
        server.on("index/bookCowman", this::hotPush);
        server.on("buyBook/addOrder", this::addToCart);
        server.on("buyBook/bookList", this::cart);
        server.on("buyBook/removeBook", this::removeFromCart);
    }

    private Object types(Call call) {
        JsonObject data = new JsonObject();
        data.add("bookTypeList", store.table("bookTypes"));
        return StubServer.ok("成功", data);
    }

    /** bookTypeId / gradeLevel "0": any; onlyAbilityBook: ability books (abilityBookType 2); hasVedio: with a video. */
    private Object search(Call call) throws ApiError {
        call.parent();
        String type = call.get("bookTypeId");
        String grade = call.get("gradeLevel");
        String name = call.get("bookName") == null ? "" : call.get("bookName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("books")) {
            JsonObject book = e.getAsJsonObject();
            if ((type == null || "0".equals(type) || type.equals(text(book, "typeId")))
                    && (grade == null || "0".equals(grade) || grade.equals(text(book, "grade")))
                    && (!"true".equals(call.get("onlyAbilityBook")) || "2".equals(text(book, "abilityBookType")))
                    && (!"true".equals(call.get("hasVedio")) || !text(book, "video").isEmpty())
                    && text(book, "name").contains(name)) {
                JsonObject item = new JsonObject();
                item.addProperty("bookId", text(book, "id"));
                item.addProperty("bookName", text(book, "name"));
                item.addProperty("coverUrl", text(book, "coverUrl"));
                item.addProperty("abilityBookType", text(book, "abilityBookType"));
                item.addProperty("type", text(book, "abilityBookType"));
                item.addProperty("vedioUrl", text(book, "video"));
                item.addProperty("pageCount", text(book, "pageCount"));
                item.addProperty("newWordNumber", text(book, "newWordNumber"));
                rows.add(item);
            }
        }
        return call.page(rows, "currentPage");
    }

    private JsonObject book(String id) throws ApiError {
        return store.row("books", id, "图书不存在");
    }

    private static String grade(JsonObject book) {
        return GRADES[book.get("grade").getAsInt()];
    }

    private Object detail(Call call) throws ApiError {
        call.parent();
        JsonObject book = book(call.get("bookId"));
        JsonObject data = new JsonObject();
        data.addProperty("bookName", text(book, "name"));
        data.addProperty("coverUrl", text(book, "coverUrl"));
        data.addProperty("type", text(book, "abilityBookType"));
        data.addProperty("gradeDsid", grade(book));
        for (String field : new String[]{"author", "publisher", "isbn", "pageCount", "newWordNumber", "description"}) {
            data.addProperty(field, text(book, field));
        }
        return StubServer.ok("成功", data);
    }

    /** The hot-push book bookId, or the first one when no bookId is sent. */
    private Object hotPush(Call call) throws ApiError {
        call.parent();
        JsonArray pushed = store.table("hotPushBooks");
        JsonObject push = call.get("bookId") == null ? (pushed.size() == 0 ? null : pushed.get(0).getAsJsonObject())
                : store.find("hotPushBooks", "bookId", call.get("bookId"));
        if (push == null) {
            throw ApiError.bad("没有这本热推图书");
        }
        JsonObject book = book(text(push, "bookId"));
        JsonObject data = new JsonObject();
        data.add("id", book.get("id"));
        data.addProperty("name", text(book, "name"));
        data.addProperty("introduction", text(push, "introduction"));
        data.addProperty("gradeDsid", grade(book));
        for (String field : new String[]{"coverUrl", "author", "publisher", "isbn", "pageCount", "newWordNumber", "description"}) {
            data.addProperty(field, text(book, field));
        }
        return StubServer.ok("成功", data);
    }

    // ---- buying books ----

    /** The parent's cart: their unpaid order that addOrder made, or null. */
    private JsonObject cartOf(JsonObject parent) {
        for (JsonElement e : store.table("bookOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("cart") && text(order, "phone").equals(text(parent, "phone")) && OrderRoutes.unpaid(order)) {
                return order;
            }
        }
        return null;
    }

    /** Puts one of the book into the cart (a new order when there is none). */
    private Object addToCart(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject book = book(call.get("bookId"));
        JsonObject cart = cartOf(parent);
        if (cart == null) {
            Date now = new Date();
            cart = new JsonObject();
            cart.addProperty("orderNo", String.format(Locale.ROOT, "B%s%04d", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now),
                    store.table("bookOrders").size() + 1));
            cart.add("phone", parent.get("phone"));
            cart.addProperty("orderStatus", 0);
            cart.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(now));
            cart.add("deliverPrice", store.data.get("deliverPrice"));
            cart.add("books", new JsonArray());
            cart.addProperty("cart", true);
            store.table("bookOrders").add(cart);
        }
        JsonObject line = null;
        for (JsonElement e : cart.getAsJsonArray("books")) {
            line = text(e.getAsJsonObject(), "bookId").equals(text(book, "id")) ? e.getAsJsonObject() : line;
        }
        if (line == null) {
            line = new JsonObject();
            line.add("bookId", book.get("id"));
            line.add("bookName", book.get("name"));
            line.add("coverUrl", book.get("coverUrl"));
            line.add("price", book.get("price"));
            line.addProperty("bookCount", 0);
            cart.getAsJsonArray("books").add(line);
        }
        line.addProperty("bookCount", line.get("bookCount").getAsInt() + 1);
        JsonObject data = new JsonObject();
        data.add("orderNo", cart.get("orderNo"));
        return StubServer.ok("添加成功", data);
    }

    private Object cart(Call call) throws ApiError {
        return StubServer.ok("成功", OrderRoutes.bill(cartOf(call.parent())));
    }

    /** Takes a book out of the cart; an emptied cart goes. */
    private Object removeFromCart(Call call) throws ApiError {
        JsonObject cart = cartOf(call.parent());
        if (cart == null || !text(cart, "orderNo").equals(call.get("orderNo"))) {
            throw ApiError.bad("订单不存在");
        }
        boolean removed = false;
        for (Iterator<JsonElement> it = cart.getAsJsonArray("books").iterator(); it.hasNext(); ) {
            if (text(it.next().getAsJsonObject(), "bookId").equals(call.get("bookId"))) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            throw ApiError.bad("订单中没有这本书");
        }
        if (cart.getAsJsonArray("books").size() == 0) {
            store.table("bookOrders").remove(cart);
        }
        return StubServer.ok("删除成功", null);
    }
}
