// Replacement backend (stubs/server): a small working stand-in for the app's server, which can't be had.
// It answers the calls of api.ApiService ("{module}/{version}/{name}", JSON bodies, multipart forms or query parameters) on
// loopback, at the port of the app's setting R.string.base_url, from the data in seed.json, and serves the
// web pages under html/, the audio files under audio/ and the videos under video/ (or uploaded). Success is {"code":"200","msg":...,"data":...}; a refused call is an HTTP error
// status with {"code":...,"msg":...}. Run alone: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
// It stands for the object storage (avatars) too: PUT oss/{bucket}/{key} keeps the file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** A call's answer: the data of a success, or an ApiError. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private static StubServer running;
    private static final AtomicInteger serving = new AtomicInteger();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private final Path dir;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(Path dir, int port) throws IOException {
        this.dir = dir;
        this.store = new Store(dir.resolve("seed.json"));
        new AccountRoutes(this);
        new NewsRoutes(this);
        ReadTaskRoutes readTask = new ReadTaskRoutes(this);
        new PayRoutes(this);
        new OrderRoutes(this);
        new BookRoutes(this);
        HomeworkRoutes homework = new HomeworkRoutes(this);
        new EagleRoutes(this);
        new MineRoutes(this);
        new VideoRoutes(this);
        new TrainRoutes(this);
        new ScoringRoutes(this, homework);
        new HomeRoutes(this);
        new ChildRoutes(this, readTask);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server once per JVM (later calls return it) at the port of the app's base_url. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Paths.get("stubs/server"), port());
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server listening on " + baseUrl());
    }

    /** The app's setting R.string.base_url, read from its resources. */
    public static String baseUrl() throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"base_url\">([^<]*)</string>").matcher(strings);
        if (!m.find()) {
            throw new IOException("no base_url in strings.xml");
        }
        return m.group(1);
    }

    private static int port() throws IOException {
        Matcher m = Pattern.compile(":(\\d+)/").matcher(baseUrl());
        return m.find() ? Integer.parseInt(m.group(1)) : 80;
    }

    /** Registers the answer to "{module}/{version}/{name}" under "module/name". */
    public void on(String name, Route route) {
        routes.put(name, route);
    }

    public static JsonObject ok(String msg, Object data) {
        JsonObject answer = answer("200", msg);
        answer.add("data", json(data));
        return answer;
    }

    /** The JSON of a value: a row, a list of rows, a text. */
    static JsonElement json(Object value) {
        return GSON.toJsonTree(value);
    }

    private static JsonObject answer(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Whether a call is being answered (the tests' and the start's hand waits for it). */
    static boolean serving() {
        return serving.get() > 0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        serving.incrementAndGet();
        try {
            if (path.startsWith("video/") && store.object(path) != null) {
                send(exchange, 200, "video/mp4", store.object(path));
                return;
            }
            if ((path.startsWith("html/") || path.startsWith("audio/") || path.startsWith("video/")) && !path.contains("..")) {
                Path file = dir.resolve(path);
                send(exchange, Files.exists(file) ? 200 : 404, path.startsWith("audio/") ? "audio/wav"
                                : path.startsWith("video/") ? "video/mp4" : "text/html; charset=utf-8",
                        Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            if (path.startsWith("oss/") && "PUT".equals(exchange.getRequestMethod())) {
                synchronized (store) {
                    store.objects.put(path.substring(4), read(exchange.getRequestBody()));
                }
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            String[] parts = path.split("/");
            Route route = parts.length == 3 ? routes.get(parts[0] + "/" + parts[2]) : null;
            if (route == null) {
                throw new ApiError(404, "没有这个接口: " + path);
            }
            Object answer;
            synchronized (store) {
                answer = route.handle(new Call(body(exchange), query(exchange), store));
            }
            sendJson(exchange, 200, answer instanceof JsonObject ? (JsonObject) answer : ok("成功", answer));
        } catch (ApiError e) {
            sendJson(exchange, e.status, answer(String.valueOf(e.status), e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, answer("500", "服务器错误"));
        } finally {
            serving.decrementAndGet();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return VideoRoutes.form(bytes, type);
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement json = new JsonParser().parse(text);
            return json.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
