// Replacement backend (stubs/server): one call as a route sees it: the JSON body, the query and the caller.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final JsonObject body;
    public final Map<String, String> query;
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
}
