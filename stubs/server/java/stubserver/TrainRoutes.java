// Replacement backend (stubs/server): the summer training camp (暑期训练营). The course on sale (the last of "trains") and
// its orders (trainOrders), one for each child, paid through Alipay's notice to PayRoutes, or WeChat.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubserver.Store.text;

class TrainRoutes {
    private final Store store;

    TrainRoutes(StubServer server) {
        this.store = server.store;
        server.on("activity/payInfo", this::info);
        server.on("activity/toPayTrainOrder", this::order);
    }

    /** The course on sale: its name, picture and price. */
    private Object info(Call call) throws ApiError {
        call.parent();
        JsonObject train = train();
        JsonObject data = new JsonObject();
        data.addProperty("name", text(train, "name"));
        data.addProperty("imageUrl", text(train, "imageUrl"));
        data.addProperty("price", OrderRoutes.money(train.get("price").getAsDouble()));
        return StubServer.ok("成功", data);
    }

    /** Signs one of the parent's children up: a new unpaid order and what Alipay or WeChat needs to pay it. */
    private Object order(Call call) throws Exception {
        JsonObject parent = call.parent();
        JsonObject train = train();
        String studentId = call.get("studentId");
        if (store.child(parent, studentId) == null) {
            throw ApiError.bad("请选择孩子");
        }
        for (JsonElement order : store.table("trainOrders")) {
            if (text(order, "studentId").equals(studentId) && text(order, "trainId").equals(text(train, "id"))
                    && order.getAsJsonObject().get("paid").getAsBoolean()) {
                throw ApiError.bad("孩子已经报名了训练营");
            }
        }
        JsonArray orders = store.table("trainOrders");
        String orderNo = String.format(Locale.ROOT, "T%010d", orders.size() + 1);
        Object payData = PayRoutes.payData(call.get("type"), orderNo, train.get("price").getAsDouble(), text(train, "name"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.add("phone", parent.get("phone"));
        order.addProperty("tellPhone", call.get("tellPhone"));
        order.addProperty("studentId", studentId);
        order.add("trainId", train.get("id"));
        order.add("money", train.get("price"));
        order.addProperty("paid", false);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.add("returnData", StubServer.json(payData));
        return StubServer.ok("下单成功", data);
    }

    private JsonObject train() throws ApiError {
        JsonArray trains = store.table("trains");
        if (trains.size() == 0) {
            throw ApiError.bad("暂无训练营");
        }
        return trains.get(trains.size() - 1).getAsJsonObject();
    }
}
