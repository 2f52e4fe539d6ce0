/*
 * Stand-in for the app's backend API (the remote server that the app's iservice/* and api/* interfaces call), which
 * can't be had. A plain JDK HTTP server on 127.0.0.1 with a free port, keeping its data in memory (Store), seeded
 * from stubs/server/seed.json. The app is pointed at it by the system property zlapp.api.base.
 * Every answer has the shape the app's callers read: {"result_status": 1 | other, "result_str": "...", "data": ...};
 * a handler answering a plain string (the web handlers, /web/*) is sent as text, as its caller shows it whole.
 * An endpoint that no job reaches yet answers result_status 0 with a message, which the app's own error path shows.
 */
package zlserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: reads the request, answers with a reply object (or a plain string). */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** The fields of one request: query string, urlencoded form or multipart text parts, and uploaded files. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }
    }

    private static BackendServer running;

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Store store;
    /** Uploaded files (avatars, post pictures) and article pages (NAME.html), served back at /upload/NAME, as the app
     *  loads pictures and opens pages by URL. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        UserApi.register(this);
        IdentityApi.register(this);
        JobApi.register(this);
        CompanyApi.register(this);
        MessageApi.register(this);
        SettingApi.register(this);
        PartApi.register(this);
        KongjianApi.register(this);
        SpaceApi.register(this);
        MaterialApi.register(this);
        PayApi.register(this);
        RecruiterApi.register(this);
        CommentApi.register(this);
        PropApi.register(this);
        AdApi.register(this);
        InviteApi.register(this);
        MpApi.register(this);
        ZoneApi.register(this);
        ChatApi.register(this);
        RewardApi.register(this);
        http.start();
    }

    /** Starts the stand-in once per process and points the app at it (system property zlapp.api.base). */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(Store.seeded());
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("zlapp.api.base", running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Gives the handler that the path had before. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result_status", 1);
        o.addProperty("result_str", "成功");
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result_status", status);
        o.addProperty("result_str", message);
        return o;
    }

    /** True when no request has been open for this long (tests end once the app's last replies have landed). */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastDone >= millis;
    }

    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastDone = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        byte[] file = uploads.get(ex.getRequestURI().getPath().replaceFirst("^/upload/", ""));
        if (file != null && ex.getRequestURI().getPath().startsWith("/upload/")) {
            ex.getResponseHeaders().set("Content-Type", ex.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        JsonElement reply;
        try {
            Request req = parse(ex);
            Handler h = routes.get(req.path);
            if (h == null) {
                reply = fail(0, "服务暂不可用");
            } else {
                synchronized (store) {
                    reply = h.handle(req);
                }
            }
        } catch (RuntimeException e) {
            reply = fail(0, "请求有误");
        }
        if (reply == null) { // a handler that answers null stands for a server that can't be reached (tests)
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        boolean text = reply.isJsonPrimitive();
        byte[] body = (text ? reply.getAsString() : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("//")) path = path.substring(1);
        Request req = new Request(path);
        decodeForm(ex.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req.fields, req.files);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
