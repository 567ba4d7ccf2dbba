// Replacement backend (stubs/server): a parent's book orders (listed by state, settled, paid, cancelled) and
// delivery addresses. Order states: 0/1 to pay, 2 to receive, 6 done, 9 cancelled.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class OrderRoutes {
    private final Store store;

    OrderRoutes(StubServer server) {
        this.store = server.store;
        server.on("buyBook/bookListNew", this::orderList);
        server.on("buyBook/removeOrder", this::cancelOrder);
        server.on("buyBook/toBookList", this::settle);
        server.on("buyBook/toPayOrder", this::payOrder);
        server.on("buyBook/getAddress", this::defaultAddress);
        server.on("buyBook/addressList", this::addressList);
        server.on("buyBook/saveAddress", this::saveAddress);
        server.on("buyBook/updateAddress", this::saveAddress);
        server.on("buyBook/removeAddress", this::removeAddress);
        server.on("buyBook/defaultAddress", this::setDefault);
    }

    static boolean unpaid(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status == 0 || status == 1;
    }

    static double bookPrice(JsonObject order) {
        double sum = 0;
        for (JsonElement book : order.getAsJsonArray("books")) {
            sum += book.getAsJsonObject().get("price").getAsDouble() * book.getAsJsonObject().get("bookCount").getAsInt();
        }
        return sum;
    }

    static double totalPrice(JsonObject order) {
        return bookPrice(order) + order.get("deliverPrice").getAsDouble();
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The caller's order orderNo. */
    private JsonObject order(Call call) throws ApiError {
        JsonObject order = store.find("bookOrders", "orderNo", call.require("orderNo"));
        if (order == null || !order.get("phone").getAsString().equals(call.parent().get("phone").getAsString())) {
            throw ApiError.bad("订单不存在");
        }
        return order;
    }

    /** type -1: all; 0: to pay; else that state. Newest first. */
    private Object orderList(Call call) throws ApiError {
        String phone = call.parent().get("phone").getAsString();
        int type = Integer.parseInt(call.require("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("bookOrders")) {
            JsonObject order = e.getAsJsonObject();
            int status = order.get("orderStatus").getAsInt();
            if (order.get("phone").getAsString().equals(phone) && (type == -1 || status == type || type == 0 && unpaid(order))) {
                JsonObject row = new JsonObject();
                row.add("orderNo", order.get("orderNo"));
                row.addProperty("orderStatus", status);
                row.add("createDate", order.get("createDate"));
                row.addProperty("totalPrice", money(totalPrice(order)));
                int count = 0;
                JsonArray books = new JsonArray();
                for (JsonElement b : order.getAsJsonArray("books")) {
                    JsonObject book = b.getAsJsonObject();
                    count += book.get("bookCount").getAsInt();
                    JsonObject dto = new JsonObject();
                    dto.add("bookName", book.get("bookName"));
                    dto.add("coverUrl", book.get("coverUrl"));
                    dto.add("bookCount", book.get("bookCount"));
                    dto.addProperty("price", money(book.get("price").getAsDouble()));
                    books.add(dto);
                }
                row.addProperty("bookCount", count);
                row.add("bookOrderDetailDtos", books);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        JsonObject data = new JsonObject();
        data.add("orderList", StubServer.json(call.page(rows, "currentPage")));
        return StubServer.ok("成功", data);
    }

    private Object cancelOrder(Call call) throws ApiError {
        JsonObject order = order(call);
        if (!unpaid(order)) {
            throw ApiError.bad("该订单不能取消");
        }
        order.addProperty("orderStatus", 9);
        return StubServer.ok("订单已取消", null);
    }

    /** An order's books and prices, to pay it. */
    private Object settle(Call call) throws ApiError {
        return StubServer.ok("成功", bill(order(call)));
    }

    /** An order's books and prices (a cart's too, see BookRoutes); all empty without an order. */
    static JsonObject bill(JsonObject order) {
        JsonArray books = new JsonArray();
        if (order != null) {
            for (JsonElement b : order.getAsJsonArray("books")) {
                JsonObject book = b.getAsJsonObject().deepCopy();
                book.add("bookPrice", book.get("price"));
                books.add(book);
            }
        }
        JsonObject data = new JsonObject();
        data.add("bookList", books);
        data.addProperty("bookPrice", order == null ? 0 : bookPrice(order));
        data.addProperty("deliverPrice", order == null ? 0 : order.get("deliverPrice").getAsDouble());
        data.addProperty("totalPrice", order == null ? 0 : totalPrice(order));
        data.add("orderNo", order == null ? null : order.get("orderNo"));
        return data;
    }

    /** Pays an unpaid order with Alipay or WeChat: the order number is the trade's number. */
    private Object payOrder(Call call) throws Exception {
        JsonObject order = order(call);
        if (!unpaid(order)) {
            throw ApiError.bad("订单已支付或已取消");
        }
        return StubServer.ok("下单成功", PayRoutes.payData(call.get("type"), order.get("orderNo").getAsString(), totalPrice(order), "爱领读购书"));
    }

    private List<JsonObject> addresses(String phone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("addresses")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private Object defaultAddress(Call call) throws ApiError {
        JsonObject data = new JsonObject();
        data.addProperty("hasAddress", false);
        for (JsonObject address : addresses(call.parent().get("phone").getAsString())) {
            if (address.get("isDefault").getAsInt() == 1) {
                data.addProperty("hasAddress", true);
                data.add("addressInfo", address);
            }
        }
        return StubServer.ok("成功", data);
    }

    private Object addressList(Call call) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject address : addresses(call.parent().get("phone").getAsString())) {
            JsonObject row = address.deepCopy();
            row.add("addressId", address.get("id"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("addressList", StubServer.json(call.page(rows, "currentPage")));
        return StubServer.ok("成功", data);
    }

    /** The caller's address addressId. */
    private JsonObject address(Call call) throws ApiError {
        for (JsonObject address : addresses(call.parent().get("phone").getAsString())) {
            if (address.get("id").getAsString().equals(call.get("addressId"))) {
                return address;
            }
        }
        throw ApiError.bad("地址不存在");
    }

    /** Adds an address (the first one is the default) or, with an addressId, changes it. */
    private Object saveAddress(Call call) throws ApiError {
        String phone = call.parent().get("phone").getAsString();
        String[][] fields = {{"userName", "请填写收货人"}, {"userPhone", "请填写手机号码"}, {"userAddress", "请填写收货地址"}};
        for (String[] field : fields) {
            if (call.get(field[0]) == null || call.get(field[0]).trim().isEmpty()) {
                throw ApiError.bad(field[1]);
            }
        }
        boolean adding = call.get("addressId") == null || "0".equals(call.get("addressId"));
        JsonObject address = adding ? new JsonObject() : address(call);
        if (adding) {
            address.addProperty("id", store.nextId("addresses"));
            address.addProperty("phone", phone);
            address.addProperty("isDefault", addresses(phone).isEmpty() ? 1 : 0);
            store.table("addresses").add(address);
        }
        for (String[] field : fields) {
            address.addProperty(field[0], call.get(field[0]).trim());
        }
        return StubServer.ok(adding ? "添加成功" : "修改成功", null);
    }

    private Object removeAddress(Call call) throws ApiError {
        JsonObject address = address(call);
        for (Iterator<JsonElement> it = store.table("addresses").iterator(); it.hasNext(); ) {
            if (it.next() == address) {
                it.remove();
            }
        }
        List<JsonObject> left = addresses(address.get("phone").getAsString());
        if (address.get("isDefault").getAsInt() == 1 && !left.isEmpty()) {
            left.get(0).addProperty("isDefault", 1);
        }
        return StubServer.ok("删除成功", null);
    }

    private Object setDefault(Call call) throws ApiError {
        JsonObject chosen = address(call);
        for (JsonObject address : addresses(chosen.get("phone").getAsString())) {
            address.addProperty("isDefault", address == chosen ? 1 : 0);
        }
        return StubServer.ok("设置成功", null);
    }
}
