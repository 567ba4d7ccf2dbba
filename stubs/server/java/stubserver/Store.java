// Replacement backend (stubs/server): the server's data, loaded from seed.json beside it and changed by the calls;
// plus what a real backend keeps outside its tables: login tokens, the SMS codes it "sent" and the uploaded files;
// and the look-ups the routes share (a row by id, a parent's children, a row's field as text or number).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    private final Path seed;
    JsonObject data;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, byte[]> objects = new HashMap<>();

    Store(Path seed) throws IOException {
        this.seed = seed;
        reset();
    }

    /** Back to the seed data, with nobody logged in. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        verifiedPhones.clear();
        objects.clear();
    }

    public JsonArray table(String name) {
        JsonArray table = data.getAsJsonArray(name);
        if (table == null) {
            table = new JsonArray();
            data.add(name, table);
        }
        return table;
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of the table with this id; the call is refused with the message when there is none. */
    JsonObject row(String table, String id, String missing) throws ApiError {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw ApiError.bad(missing);
        }
        return row;
    }

    /** The next free number of a table's "id" field. */
    public int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The parent's child studentId (the student's row), or null when it is not theirs. */
    JsonObject child(JsonObject parent, String studentId) {
        for (JsonElement id : parent.getAsJsonArray("children")) {
            if (id.getAsString().equals(studentId)) {
                return find("students", "id", studentId);
            }
        }
        return null;
    }

    /** The parent's first child (the child the app shows), or null when they have none. */
    JsonObject firstChild(JsonObject parent) {
        JsonArray children = parent.getAsJsonArray("children");
        return children.size() == 0 ? null : find("students", "id", children.get(0).getAsString());
    }

    /** The students of the child's class, the child too. */
    List<JsonObject> classmates(JsonObject child) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement s : table("students")) {
            if (text(s, "classId").equals(text(child, "classId"))) {
                students.add(s.getAsJsonObject());
            }
        }
        return students;
    }

    void checkSmsCode(String phone, String code) throws ApiError {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw ApiError.bad("验证码错误");
        }
    }

    String login(JsonObject parent) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, parent.get("phone").getAsString());
        return token;
    }

    JsonObject parentOfToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : find("parents", "phone", phone);
    }

    /** A file uploaded to the object storage, by "{bucket}/{key}"; null when there is none. */
    public synchronized byte[] object(String name) {
        return objects.get(name);
    }

    /** The SMS code last sent to a phone (what the user would read on it). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A row's field as text; "" when the row or the field is absent. */
    static String text(JsonElement row, String field) {
        JsonElement value = row == null ? null : row.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A row's field as a number; 0 when absent. */
    static int number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
