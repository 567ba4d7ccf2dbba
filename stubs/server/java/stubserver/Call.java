// Replacement backend (stubs/server): one call as a route sees it: the JSON body, the query and the caller.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Call {
    private final JsonObject body;
    private final Map<String, String> query;
    private final Store store;

    Call(JsonObject body, Map<String, String> query, Store store) {
        this.body = body;
        this.query = query;
        this.store = store;
    }

    /** A value of the body, else of the query; null when absent. */
    public String get(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.getAsString();
        }
        return query.get(name);
    }

    /** A list of the body; empty when absent. */
    public JsonArray list(String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public String require(String name) throws ApiError {
        String value = get(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.bad("缺少参数 " + name);
        }
        return value;
    }

    /** The parent whose token the call carries. */
    public JsonObject parent() throws ApiError {
        JsonObject parent = store.parentOfToken(get("token"));
        if (parent == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return parent;
    }

    /** The caller's child studentId (the student's row). */
    public JsonObject child(String studentId) throws ApiError {
        JsonObject child = store.child(parent(), studentId);
        if (child == null) {
            throw ApiError.bad("不是您绑定的孩子");
        }
        return child;
    }

    /** The rows of the page numbered by pageField (from 1) of pageSize rows (page 1 of 10 when not sent). */
    public <T> List<T> page(List<T> rows, String pageField) {
        int size = number("pageSize", 10);
        int from = (Math.max(1, number(pageField, 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private int number(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
