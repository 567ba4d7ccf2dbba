// Replacement backend (stubs/server): the server's data, loaded from seed.json beside it and changed by the calls;
// plus what a real backend keeps outside its tables: login tokens, the SMS codes it "sent" and the uploaded files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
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

    /** The next free number of a table's "id" field. */
    public int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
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
}
